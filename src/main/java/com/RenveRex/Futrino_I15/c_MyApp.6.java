package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
    int[] m_Set = new int[25] ;
    int m_J_MusicPlaying = 0 ;
    float m_dx = 0.0f ;
    int m_y = 0;
    int m_x = 0 ;
    int m_e = 0;
    float m_dy = 0.0f;
    float[] m_plr = new float[512] ;
    int m_Score = 0 ;
    float m_scrx = 0.0f;
    float m_scry = 0.0f;
    float m_gbz = 31.0f;
    /**
     * The grid is 32 by 32 rooms of 1920 ints each, laid out as 16 by 12 cells of 10 ints. Slot 0
     * of a cell is the tile value, slot 1 its rotation and slot 7 its hit points. For example,
     * room 2,1 cell 3,2 sits at (1*32+2)*1920 + (2*16+3)*10 = 65630.
     */
    int[] m_grid  = new int[2006000] ;
    int m_i = 0 ;
    float[ ] m_obj = new float[2500] ;
    int m_f = 0 ;
    int[]m_Mat = new int[100] ;

    public final int p_DrawRoom(int t_rx,int t_ry,int t_CurrentRoom) {
        // Rooms outside 0 to 31 draw nothing.
        if (t_ry <= -1 || t_rx <= -1 || t_rx >= 32 || t_ry >= 32) {
            p_SetRot(0.0f);
            return 0;
        }
        int t_RID=((t_ry*32)+(t_rx))*1920;
        // A room is drawn only if cell 0,0 has any of slots 7 to 9 above zero. isCol sums the same
        // three slots.
        if ((m_grid[t_RID+9] > 0 || m_grid[t_RID+8] > 0 || m_grid[t_RID+7] > 0)) {
            float t_cx=(float)t_rx*((float)m_gbz*16)+(float)m_gbz*0.5f;
            float t_cy=(float)t_ry*((float)m_gbz*12)+(float)m_gbz*0.5f;
            for(m_x=0;m_x<=15;m_x = m_x + 1){
                for(m_y=0;m_y<=11;m_y = m_y + 1){
                    m_dx=(float)m_x*(float)m_gbz+(float)t_cx-(float)m_scrx;
                    m_dy=(float)m_y*(float)m_gbz+(float)t_cy-(float)m_scry;
                    // Each range test below rereads the cell, so a cell cleared by an earlier test
                    // in this pass draws nothing more.
                    m_i=((m_y*16)+(m_x))*10+t_RID;
                    if (m_grid[m_i] > 448 && m_grid[m_i] < 464) {
                        p_SetRot(0.0f);
                        p_DrawImg(1, m_dx, m_dy, (float)m_grid[m_i] - 400.0f);
                        // plr[1] and plr[2] are world pixels, so subtracting the scroll compares
                        // them with the cell's screen position.
                        if (bb_math.g_Abs2((float)m_plr[1] - (float)m_scrx - (float)m_dx) < (float)28.0f && bb_math.g_Abs2((float)m_plr[2] - (float)m_scry - (float)m_dy) < (float)28.0f) {
                            p_PlaySFX(m_grid[m_i] - 400, 1.0f, 1.0f, 0.0f);
                            if (m_grid[m_i] != 453) {
                                m_plr[17] = (float)m_grid[m_i] - 400.0f;
                                m_plr[18] = 4.0f;
                            }
                            // A free slot is looked up for every pickup, but only value 453 uses
                            // it.
                            m_f = p_FreeSlot();
                            if (m_grid[m_i] == 453 && m_f > -1) {
                                m_plr[101] = 450.0f;
                                m_plr[102] = 0.0f;
                                if (m_plr[103] < 0.0f) {
                                    m_plr[103] = (float)m_f;
                                }
                            }
                            m_grid[m_i] = 0;
                            m_Score = m_Score + 10;
                            for(m_e=0;m_e<=7;m_e = m_e + 1){
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)m_e*45.0f, 2.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)22.5f+(float)m_e*45.0f, 3.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 3, (float)m_e*45.0f, 4.0f);
                            }
                        }
                    }
                    if (m_grid[m_i] > 0 && m_grid[m_i] < 100) {
                        p_SetRot((float)m_grid[m_i + 1]);
                        p_DrawImg(1, m_dx, m_dy, m_grid[m_i]);
                        if (m_grid[m_i] > 43 && m_grid[m_i] < 48  && bb_math.g_Abs2((float)m_plr[1] - (float)m_scrx - (float)m_dx) < (float)48.0f && bb_math.g_Abs2((float)m_plr[2] - (float)m_scry - (float)m_dy) < (float)48.0f) {
                            // Values 44 to 47 set plr[60], plr[70], plr[80] or plr[90] to 1.
                            m_plr[((m_grid[m_i] - 44)*10)+60] = 1.0f;
                            m_Score += 10;
                            p_PlaySFX(7, 1.0f, 1.0f, 0.0f);
                            m_grid[m_i] = 0;
                            for(m_e=0;m_e<=3;m_e = m_e + 1){
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 4.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 6.0f);
                                p_ThrowParticle((float)m_dx+(float)m_scrx, (float)m_dy+(float)m_scry, 1, 5, (float)m_e*90.0f, 8.0f);
                            }
                        }
                    }
                    if (m_grid[m_i] > 99 && m_grid[m_i] < 200) {
                        p_SetRot(0.0f);
                        p_DrawImg(2, m_dx, m_dy, m_grid[m_i] - 100);
                        if (m_grid[m_i] == 101 && m_plr[60] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 40.0f);
                        }
                        if (m_grid[m_i] == 102 && m_plr[70] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 41.0f);
                        }
                        if (m_grid[m_i] == 103 && m_plr[80] == 2.0f) {
                            p_DrawImg(1, (float)m_dx-(float)m_gbz*0.5f, m_dy, 42.0f);
                        }
                    }
                    if (m_grid[m_i] > 199 && m_grid[m_i] < 300) {
                        p_SetRot(0.0f);
                        // The frame is the last digit plus 48, so 213 draws frame 51.
                        p_DrawImg(1, m_dx, m_dy, m_grid[m_i] % 10 + 48);
                    }
                    if (m_grid[m_i] > 299 && m_grid[m_i] < 400) {
                        p_SetRot(0.0f);
                        p_DrawImg(1, m_dx, m_dy, 48.0f);
                    }
                    // Values 400 to 447 become objects only while the current room is drawn. If no
                    // slot is free, the cell stays and is tried again on the next draw.
                    if (m_grid[m_i] > 399 && m_grid[m_i] < 448 && t_CurrentRoom==1){
                        int t_ff=p_FreeSlot();
                        if (t_ff > 0) {
                            // Object slots are 0 type, 1 and 2 world position, 7 and 8 set per
                            // kind, and 9 the room index plr[12]*32+plr[11], the same form as
                            // m_Mat[15].
                            m_obj[t_ff] = (float)m_grid[m_i] - 400.0f;
                            m_obj[t_ff + 1] = m_dx + (float)m_scrx;
                            m_obj[t_ff + 2] = m_dy + (float)m_scry;
                            m_obj[t_ff + 3] = 0.0f;
                            m_obj[t_ff + 4] = 0.0f;
                            m_obj[t_ff + 5] = 0.0f;
                            m_obj[t_ff + 6] = 0.0f;
                            m_obj[t_ff + 7] = 3.0f;
                            m_obj[t_ff + 8] = 60.0f;
                            if (m_grid[m_i] == 412) {
                                m_obj[t_ff + 8] = 0.0f;
                                m_obj[t_ff + 4] = bb_random.g_Rnd2(3.0f, 4.0f);
                                if (bb_random.g_Rnd2(0.0f, 10.0f) < 5.0f) {
                                    m_obj[t_ff + 4] = -bb_random.g_Rnd2(3.0f, 4.0f);
                                }
                            }
                            m_obj[t_ff + 9] = m_plr[12] * 32.0f + (float)m_plr[11];
                            m_grid[m_i] = 0;
                        }
                    }
                    // Values 500 to 599 spawn only when the player is more than 128 px away on
                    // either axis. The exception is 512, which spawns at once.
                    if (m_grid[m_i] > 499 && m_grid[m_i] < 600 && t_CurrentRoom==1 && (bb_math.g_Abs2((float)m_dx + (float)m_scrx - (float)m_plr[1]) > 32.0f * 4.0f || bb_math.g_Abs2((float)m_dy + (float)m_scry - (float)m_plr[2]) > 32.0f * 4.0f || m_grid[m_i] == 512)) {
                        int t_ff=p_FreeSlot();
                        if (t_ff > 0) {
                            m_obj[t_ff] = (float)m_grid[m_i] - 500.0f;
                            m_obj[t_ff + 1] = m_dx + (float)m_scrx;
                            m_obj[t_ff + 2] = m_dy + (float)m_scry;
                            m_obj[t_ff + 3] = 0.0f;
                            m_obj[t_ff + 4] = 0.0f;
                            m_obj[t_ff + 5] = 0.0f;
                            m_obj[t_ff + 6] = 0.0f;
                            m_obj[t_ff + 7] = 3.0f;
                            m_obj[t_ff + 8] = 5.0f;
                            m_obj[t_ff + 9] =(float)m_plr[12] * 32.0f + (float)m_plr[11];
                            if (m_grid[m_i] == 512) {
                                m_obj[t_ff + 8] = 0.0f;
                                m_obj[t_ff + 4] = bb_random.g_Rnd2(3.0f, 6.0f);
                                if (bb_random.g_Rnd2(0.0f, 10.0f) < 5.0f) {
                                    m_obj[t_ff + 4] = -bb_random.g_Rnd2(3.0f, 6.0f);
                                }
                            }
                            m_grid[m_i] = 0;
                        }
                    }
                }
            }
        }
        // Rotation is left at 0 for whatever is drawn next.
        p_SetRot(0.0f);
        return 0;
    }

    public final int p_AddABad(int t_rx,int t_ry) {
        int t_ff=p_FreeSlot();
        m_dx=(float)t_rx*(float)m_gbz*16.0f;
        m_dy=(float)t_ry*(float)m_gbz*12.0f;
        if(t_ff>0){
            // Kind is 7 plus a random value up to MaxBads, with 12 replaced by 9.
            m_obj[((t_ff)+(0))]=((float)p_Rand(1.0f,(float)bb_.g_MaxBads)+(float)7);
            if(m_obj[((t_ff)+(0))]==(float)12.0f){
                m_obj[((t_ff)+(0))]=(float)9.0f;
            }
            int t_fi;
            do {
                t_fi=1;
                m_obj[((t_ff)+(1))]=(float)m_dx+(float)p_Rand(32.0f,448.0f);
                m_obj[((t_ff)+(2))]=(float)m_dy+(float)p_Rand(32.0f,320.0f);
                // A spot within 96 px of the player on either axis is rejected. There is no retry
                // limit; it loops until both offsets are at least 96.
                if (bb_math.g_Abs2((float)m_obj[((t_ff) + (1))] - (float)m_plr[1]) < 32.0f * 3.0f || bb_math.g_Abs2((float)m_obj[((t_ff) + (2))] - (float)m_plr[2]) < 32.0f * 3.0f) {
                    t_fi = -1;
                }
            }while (t_fi <= -1);
            m_obj[((t_ff)+(3))]=(float)0.0f;
            m_obj[((t_ff)+(4))]=(float)0.0f;
            m_obj[((t_ff)+(5))]=(float)0.0f;
            m_obj[((t_ff)+(6))]=(float)0.0f;
            m_obj[((t_ff)+(7))]=(float)3.0f;
            m_obj[((t_ff)+(8))]=(float)30.0f;
            m_obj[((t_ff)+(9))]=(float)m_plr[12]*32.0f+(float)m_plr[11];
            m_grid[m_i]=0;
        }
        return 0;
    }

    public final int p_StopTune() {
        bb_audio.g_StopMusic();
        m_J_MusicPlaying=0;
        return 0;
    }

    public final int p_PlayTune(String t_fname,int t_floop) {
        String musicPath = "sfx/" + t_fname;
        String musicFile = musicPath + ".ogg";
        if (m_J_MusicPlaying != 0) {
            bb_audio.g_StopMusic();
            m_J_MusicPlaying = 0;
        }
        // Music starts only when m_Set[5] is 1 or 3. Otherwise it stays stopped after the stop
        // above.
        if (m_J_MusicPlaying == 0 && (m_Set[5] == 1 || m_Set[5] == 3)) {
            bb_audio.g_PlayMusic(musicFile, t_floop);
            m_J_MusicPlaying = 1;
        }
        return 0;
    }

    public final int p_PutAround(int t_fx,int t_fy,int t_fn) {
        // Pixels convert to cell, then room and local cell. With a 31 px cell, x 500 is cell 16,
        // which is room 1, local column 0.
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        int t_tries=0;
        int bx;
        int by;
        // Try random spots near the cell; after 250 tries the last one is used anyway
        do {
            t_tries+=1;
            bx=t_fx+p_Rand(-2.0f,2.0f);
            by=t_fy+p_Rand(-2.0f,2.0f);
            // Clamping keeps the spot one cell inside the room border, x 1 to 14 and y 1 to 10.
            if(by<1){
                by=1;
            }
            if(bx<1){
                bx=1;
            }
            if(by>10){
                by=10;
            }
            if(bx>14){
                bx=14;
            }
            if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && bx>-1 && by>-1 && by<12 && bx<15+1){

                // Only an empty cell ends the search early.
                if(m_grid[((((by)*16)+(bx))*10)+t_frid]==0){
                    t_tries=260;
                }
            }
        }while(!(t_tries>250));
        m_grid[((((by)*16)+(bx))*10)+t_frid]=t_fn;
        return 0;
    }

    public final int p_isAt2(int t_fx,int t_fy) {
        // This takes cell coordinates, not pixels. Java division truncates toward zero, so -1
        // gives room 0 and local -1, and only the local bounds test rejects it. Outside the map it
        // returns 42, which isSolid treats as solid.
        int row = t_fx / 16;
        int col = t_fy / 12;
        int room = ((col * 32) + (row)) * 1920;
        int y = t_fy % 12;
        int x = t_fx % 16;
        if (row > -1 && col > -1 && row < 32 && col < 32 && x > -1 && y > -1 && y < 12 && x < 16) {
            return m_grid[((((y) * 16) + (x)) * 10) + room];
        } else {
            return 42;
        }
    }

    public final int p_GetMatrix(int t_fx,int t_fy, int t_fbaddy) {
        t_fx = (int) (t_fx / (float) m_gbz);
        t_fy = (int) (t_fy / (float) m_gbz);
        // m_Mat[1] to m_Mat[9] hold the 3 by 3 neighbourhood row by row from the top-left, with 5
        // being the cell itself.
        m_Mat[1] = p_isAt2(t_fx - 1, t_fy - 1);
        // For a baddy, any neighbour outside the player's room plr[11], plr[12] reads as 42, so it
        // counts as solid.
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[1] = 42;
            }
        }
        m_Mat[2] = p_isAt2(t_fx, t_fy - 1);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[2] = 42;
            }
        }
        m_Mat[3] = p_isAt2(t_fx + 1, t_fy - 1);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || (t_fy - 1) / 12 != m_plr[12]) {
                m_Mat[3] = 42;
            }
        }
        m_Mat[4] = p_isAt2(t_fx - 1, t_fy);
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[4] = 42;
            }
        }
        m_Mat[5] = p_isAt2(t_fx, t_fy);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[5] = 42;
            }
        }
        m_Mat[6] = p_isAt2(t_fx + 1, t_fy);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || t_fy / 12 != m_plr[12]) {
                m_Mat[6] = 42;
            }
        }
        m_Mat[7] = p_isAt2(t_fx - 1, t_fy + 1);
        if (t_fbaddy == 1) {
            if ((t_fx - 1) / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[7] = 42;
            }
        }
        m_Mat[8] = p_isAt2(t_fx, t_fy + 1);
        if (t_fbaddy == 1) {
            if (t_fx / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[8] = 42;
            }
        }
        m_Mat[9] = p_isAt2(t_fx + 1, t_fy + 1);
        if (t_fbaddy == 1) {
            if ((t_fx + 1) / 16 != m_plr[11] || (t_fy + 1) / 12 != m_plr[12]) {
                m_Mat[9] = 42;
            }
        }
        int row = t_fx / 16;
        int col = t_fy / 12;

        m_Mat[15] = (col * 32) + (row);
        return 0;
    }

    public final int p_isSolid(int t_fn) {

        int t_fi=0;
        // Any positive value is solid except 44 to 46, 100 to 111 and 400 upward. Zero and
        // negatives are not solid.
        if(t_fn>0){
            t_fi=1;
        }
        if(t_fn>43 && t_fn<47){
            t_fi=0;
        }
        if(t_fn>99 && t_fn<112){
            t_fi=0;
        }
        if(t_fn>399){
            t_fi=0;
        }
        return t_fi;
    }

    public final int p_isCol(int t_fx,int t_fy) {
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            // The local cell only decides the bounds check. The result is the room's slot sum from
            // cell 0,0, or 0 outside the map.
            return m_grid[t_frid+7]+m_grid[t_frid+8]+m_grid[t_frid+9];
        }else{
            return 0;
        }
    }

    public final int p_isAt(int t_fx,int t_fy) {
        int t_cellX=(int)  (t_fx/(float)m_gbz);
        int t_cellY=(int)  (t_fy/(float)m_gbz);
        int t_frx=t_cellX/16;
        int t_fry=t_cellY/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=(t_cellY)%12;
        t_fx=(t_cellX)%16;
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            return m_grid[((((t_fy)*16)+(t_fx))*10)+t_frid];
        }else{
            return 42;
        }
    }

    public final int p_PutAt(int t_fx,int t_fy,int t_fn) {
        t_fx=(int)  (t_fx/(float)m_gbz);
        t_fy=(int)  (t_fy/(float)m_gbz);
        int t_frx = t_fx / 16;
        int t_fry = t_fy / 12;
        int t_frid = ((t_fry*32)+(t_frx))*1920;
        t_fy=t_fy%12;
        t_fx=t_fx%16;
        // Writes outside the map are dropped.
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>-1 && t_fy>-1 && t_fy<12 && t_fx<16){
            m_grid[((((t_fy)*16)+(t_fx))*10)+t_frid]=t_fn;
        }
        return 0;
    }

    public final int p_ShootShit(int t_fx,int t_fy,int t_fpow) {
        // The pixel position is kept for the particles before the arguments are reused as cell
        // indices.
        float t_fdx=(float)t_fx;
        float t_fdy=(float)t_fy;

        t_fx=(int)  (t_fx/(float)m_gbz);
        t_fy=(int)  (t_fy/(float)m_gbz);

        int t_frx=t_fx/16;
        int t_fry=t_fy/12;
        int t_frid=((t_fry*32)+(t_frx))*1920;
        t_fy=t_fy%12;
        t_fx=t_fx%16;
        // Requiring x and y above zero means cell 0,0 of a room is never decremented here.
        // DrawRoom and isCol read that cell's slots 7 to 9 as room-wide values. The whole top row
        // and left column are also left alone.
        if(t_frx>-1 && t_fry>-1 && t_frx<32 && t_fry<32 && t_fx>0 && t_fy>0 && t_fy<12 && t_fx<16 && m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] > 0){
            m_Score+=5;
            // fpow is taken off slot 7 on each hit, and the tile breaks once it drops below 1.
            m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] = m_grid[((t_fy*16)+(t_fx))*10 + t_frid + 7] - t_fpow;
            if (m_grid[((t_fy * 16) + (t_fx)) * 10 + t_frid + 7] < 1) {
                m_Score += 10;
                p_PlaySFX(10 + p_Rand(0.0f, 3.0f), bb_random.g_Rnd2(0.7f, 1.3f) , 1.0f, 0.0f);
                for(m_e=0;m_e<=7;m_e = m_e + 1){
                    p_ThrowParticle((float)t_fdx,(float)t_fdy,p_Rand(1.0f,2.0f),3,(float)bb_random.g_Rnd2(0.0f,360.0f),(float)bb_random.g_Rnd2(6.0f,10.0f));
                }
                // The tile value is read before clearing so it can be replaced below.
                int t_fw=m_grid[((t_fy*16)+(t_fx))*10+t_frid];
                m_grid[((t_fy*16)+(t_fx))*10+t_frid]=0;
                if(t_fw>199 && t_fw<300){
                    t_fw-=200;
                    // Values 200 to 299 become (v-200)/10+44, so 213 gives 45. After this t_fw is
                    // below 200, so the 300 to 399 branch cannot also apply.
                    t_fw=t_fw/10;
                    m_grid[((t_fy*16)+(t_fx))*10+t_frid]=t_fw+44;
                }
                // Values 300 to 399 become 400 to 499, so 312 gives 412. DrawRoom then turns that
                // value into an object.
                if(t_fw>299 && t_fw<400){
                    t_fw+=100;
                    m_grid[((t_fy*16)+(t_fx))*10+t_frid]=t_fw;
                }
            }
        }
        return 0;
    }

}
