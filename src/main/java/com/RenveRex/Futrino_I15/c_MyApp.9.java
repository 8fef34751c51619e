package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    /**
     * Draws the image, then returns 1 only if a touch point lies strictly inside its scaled box
     * centred on (t_fx,t_fy). With width 64, m_J_RetinaD 1 and scale 1, a touch at t_fx=100 must
     * fall in (68,132).
     */
    public final int p_Button(int t_fi,float t_fx,float t_fy,int t_ff){
        this.p_DrawImg(t_fi,t_fx,t_fy,t_ff);
        m_o=0;
        // Any touch point inside the image's scaled bounds counts as a press
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_tx[t_fn]>t_fx-this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<this.m_imgd[t_fi*3]*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx){
                if(this.m_ty[t_fn]>t_fy-this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<this.m_imgd[t_fi*3+1]*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy){
                    // The hit box alone is not enough: some button must also be down (m_mdAll>0).
                    if(this.m_mdAll>0){
                        m_o=1;
                    }
                }
            }
        }
        return m_o;
    }
    public final int p_Line(float t_fx,float t_fy,float t_fw,float t_fh){
        // Queue a line entry in the sprite buffer (15 floats per entry)
        if(m_sprtup<37485){
            this.m_sprt[m_sprtup]=-3715.0f;
            this.m_sprt[m_sprtup+1]=t_fx;
            this.m_sprt[m_sprtup+2]=t_fy;
            this.m_sprt[m_sprtup+6]=0.0f;
            this.m_sprt[m_sprtup+4]=t_fw;
            this.m_sprt[m_sprtup+5]=t_fh;
            this.m_sprt[m_sprtup+3]=this.m_J_Rot;
            this.m_sprt[m_sprtup+7]=this.m_J_A;
            this.m_sprt[m_sprtup+10]=this.m_J_R;
            this.m_sprt[m_sprtup+11]=this.m_J_G;
            this.m_sprt[m_sprtup+12]=this.m_J_B;
            this.m_sprt[m_sprtup+13]=this.m_J_Blend;
            // Up to 2500 entries fit in the 37500 floats. The check against 37485 (37500-15) keeps
            // a whole entry in bounds, and later lines are dropped without notice.
            m_sprtup+=15;
        }
        return 0;
    }
    public final int p_PauseMenu(){
        p_DoBG(-123,-123,-123,-123.0f);
        p_ResetDraw();
        // The dim layer's alpha follows the slide offset. With jscrh 480, PausedIn 240 gives
        // 240/384 = 0.625.
        p_SetCol(0.0f,0.0f,0.0f,bb_math.g_Abs(m_PausedIn)/(bb_.g_jscrh*0.8f));
        p_Rect(0.0f,0.0f,bb_.g_jscrw,bb_.g_jscrh);
        // Slides in 24 per frame until half the screen height. Sliding out stops near -64, and
        // m_Paused clears once below -32.
        if(m_PausedMove==1 && m_PausedIn<bb_.g_jscrh/2.0f){
            m_PausedIn+=24;
        }
        if(m_PausedMove==-1 && m_PausedIn>-64){
            m_PausedIn-=24;
        }
        if(m_PausedMove==-1 && m_PausedIn<-32){
            m_Paused=0;
        }
        p_ResetDraw();
        p_ResetDraw();
        // 32 rows fit with a 64 px margin, and cells are 4:3. With jscrh 480 this gives h=11 and
        // w=14, and the 448 px map is right-aligned.
        m_h=(int)((bb_.g_jscrh-128.0f)/32.0f);
        m_w=m_h*8/6;
        m_cx=bb_.g_jscrw-m_w*32;
        p_ResetDraw();
        // Room map: 32x32 rooms, tinted by which of the three grid flags are set
        for(int t_rx=0;t_rx<=31;t_rx=t_rx+1){
            for(int t_ry=0;t_ry<=31;t_ry=t_ry+1){
                // Each room takes 1920 ints of m_grid; flags sit at offsets 7, 8 and 9.
                m_RoomID=(t_ry*32+t_rx)*1920;
                m_i=0;
                this.p_Alpha(1.0f);
                if(this.m_grid[m_RoomID+9]>0){
                    p_SetCol(255.0f,220.0f,220.0f,-3717.0f);
                    m_i=1;
                }
                if(this.m_grid[m_RoomID+8]>0){
                    p_SetCol(220.0f,255.0f,220.0f,-3717.0f);
                    m_i=4;
                }
                if(this.m_grid[m_RoomID+7]>0){
                    p_SetCol(220.0f,220.0f,255.0f,-3717.0f);
                    m_i=6;
                }
                // Order matters here: each later test overrides the earlier ones, so two- and
                // three-flag colours win over single flags.
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+8]>0){
                    p_SetCol(255.0f,255.0f,220.0f,-3717.0f);
                    m_i=3;
                }
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(255.0f,220.0f,255.0f,-3717.0f);
                    m_i=7;
                }
                if(this.m_grid[m_RoomID+8]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(220.0f,255.0f,255.0f,-3717.0f);
                    m_i=5;
                }
                if(this.m_grid[m_RoomID+9]>0 && this.m_grid[m_RoomID+8]>0 && this.m_grid[m_RoomID+7]>0){
                    p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
                    m_i=9;
                }
                if(m_i>0){
                    this.p_Alpha(1.0f);
                    this.p_Rect(m_cx+m_w*t_rx,m_h*t_ry+64,m_w-1,m_h-1);
                }
                // The player's room gets a frame one pixel larger on each side, and for 250 ms of
                // every 500 ms its inside is drawn dark.
                if(t_rx==this.m_plr[11] && t_ry==this.m_plr[12]){
                    p_SetCol(255.0f,255.0f,255.0f,0.75f);
                    this.p_Rect(m_cx+m_w*t_rx-1.0f,m_h*t_ry+63,m_w+1,m_h+1);
                }
                if(t_rx==this.m_plr[11] && t_ry==this.m_plr[12] && bb_app.g_Millisecs()%500<250){
                    p_SetCol(0.0f,0.0f,0.0f,0.75f);
                    this.p_Rect(m_cx+m_w*t_rx,m_h*t_ry+64,m_w-1,m_h-1);
                }
                // The markers show only while keys 15 and 14 are both held. Red sits top-centre,
                // green bottom-left and blue bottom-right of the matching room.
                if(p_PlayKey(15,1,0)!=0 && p_PlayKey(14,1,0)!=0){
                    if(t_rx==this.m_plr[63] && t_ry==this.m_plr[64]){
                        p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+m_w/2,m_h*t_ry+64+2,3.0f,3.0f);
                    }
                    if(t_rx==this.m_plr[73] && t_ry==this.m_plr[74]){
                        p_SetCol(0.0f,255.0f,0.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+2.0f,m_h*t_ry+64+(m_h-5),3.0f,3.0f);
                    }
                    if(t_rx==this.m_plr[83] && t_ry==this.m_plr[84]){
                        p_SetCol(0.0f,0.0f,255.0f,-3717.0f);
                        this.p_Rect(m_cx+m_w*t_rx+m_w-5.0f,m_h*t_ry+64+(m_h-5),3.0f,3.0f);
                    }
                }
            }
        }
        p_ResetDraw();
        float t_fx=bb_.g_jscrw/2.0f+96.0f;
        float t_fy=bb_.g_jscrh/2.0f;
        // The orbit radius is 0.45 of the smaller of the screen height and the width minus 96.
        float t_fd=bb_.g_jscrh*0.45f;
        if((bb_.g_jscrw-96.0f)*0.45f<t_fd){
            t_fd=(bb_.g_jscrw-96.0f)*0.45f;
        }
        m_PauseRot=(m_PauseRot+1.0f)%360.0f;
        m_PauseRotB=(m_PauseRotB+m_PausePulse)%360.0f;
        m_PauseRotC=(m_PauseRotC+1.5f)%360.0f;
        // The point sums two circles, of radius (t_fd-m_PauseWave) and m_PauseWave. m_PauseWave is
        // clamped to 0..t_fd below, so it is adjusted after this frame's position.
        t_fx+=(float)Math.sin(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fy-=(float)Math.cos(m_PauseRot*bb_std_lang.D2R)*(t_fd-m_PauseWave);
        t_fx+=(float)Math.sin(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        t_fy-=(float)Math.cos(m_PauseRotB*bb_std_lang.D2R)*m_PauseWave;
        // Keys 0 and 8 also move the menu selection further down, so one press changes both.
        if(p_PlayKeyAll(0,1)!=0){
            m_PauseWave-=1.0f;
        }
        if(p_PlayKeyAll(8,1)!=0){
            m_PauseWave+=1.0f;
        }
        if(m_PauseWave<0.0f){
            m_PauseWave=0.0f;
        }
        if(m_PauseWave>t_fd){
            m_PauseWave=t_fd;
        }
        if(p_PlayKeyAll(3,1)!=0){
            m_PausePulse-=0.25f;
        }
        if(p_PlayKeyAll(5,1)!=0){
            m_PausePulse+=0.25f;
        }
        if(m_PausePulse<0.0f){
            m_PausePulse=0.0f;
        }
        if(m_PausePulse>128.0f){
            m_PausePulse=128.0f;
        }
        p_SetCol(100.0f,255.0f,100.0f,0.8f);
        p_Text(bb_.g_jscrw-8.0f,bb_.g_jscrh-8.0f,String.valueOf((int)m_PauseWave)+":"+String.valueOf((int)m_PausePulse),2.0f,2.0f,0);
        // Trail of 101 segments: the newest point goes at the end, each segment shifts one step
        this.m_PauseBit[202]=t_fx;
        this.m_PauseBit[203]=t_fy;
        m_n=0;
        while(m_n<=100){
            // Colour channels depend on the segment index. At n=100 with sine 1, r = 200, while
            // segment 0 is black.
            m_r=(int)(m_n+(float)Math.sin((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_r<0){
                m_r=0;
            }
            if(m_r>255){
                m_r=255;
            }
            m_g=(int)(m_n+(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_g<0){
                m_g=0;
            }
            if(m_g>255){
                m_g=255;
            }
            m_b=(int)(m_n-(float)Math.cos((m_PauseRotC+m_n*2)*bb_std_lang.D2R)*m_n);
            if(m_b<0){
                m_b=0;
            }
            if(m_b>255){
                m_b=255;
            }
            p_SetCol(m_r,m_g,m_b,1.0f);
            this.p_Line(this.m_PauseBit[m_n*2],this.m_PauseBit[m_n*2+1],this.m_PauseBit[m_n*2+2],this.m_PauseBit[m_n*2+3]);
            // A second copy offset by half a pixel thickens the line.
            this.p_Line(this.m_PauseBit[m_n*2]-0.5f,this.m_PauseBit[m_n*2+1]-0.5f,this.m_PauseBit[m_n*2+2]-0.5f,this.m_PauseBit[m_n*2+3]-0.5f);
            // Shifting each point down one slot keeps the last 102 positions in slots 0..203.
            this.m_PauseBit[m_n*2]=this.m_PauseBit[m_n*2+2];
            this.m_PauseBit[m_n*2+1]=this.m_PauseBit[m_n*2+3];
            m_n=m_n+1;
        }
        p_SetCol(255.0f,255.0f,255.0f,0.25f);
        p_SetSize(4.0f,-3717.0f);
        p_Text(96.0f+bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,"PAUSED",1.0f,1.0f,0);
        p_ResetDraw();
        if(bb_.g_isOuya==1){
            p_ResetDraw();
            p_SetSize(2.0f,-3717.0f);
            p_Text(bb_.g_jscrw/2.0f,m_PausedIn-150,"L1 <      Overscan      > R1",1.0f,1.0f,0);
            p_SetCol(0.0f,128.0f,255.0f,0.5f);
            p_SetSize(1.0f,-3717.0f);
            p_Rect(bb_.g_jscrw/2.0f-128.0f,m_PausedIn-154,256.0f,9.0f);
            p_SetCol(255.0f,255.0f,0.0f,0.75f);
            // 96*2.67 ≈ 256, so the knob spans the 256 px bar.
            p_Rect(bb_.g_jscrw/2.0f-132.0f+m_Set[14]*2.67f,m_PausedIn-158,8.0f,16.0f);
            if(p_MouseIn_Centered(bb_.g_jscrw/2.0f,m_PausedIn-158,256.0f,16.0f)!=0){
                if(m_mdis==0){
                    m_mdis=1;
                    p_PlaySFX(98,1.0f,1.0f,0.0f);
                    // Both tests run, so a value below 32 jumps to 96 and anything else jumps to
                    // 1.
                    if(bb_.g_overscan>1.0f){
                        m_Set[14]=1;
                    }
                    if(bb_.g_overscan<32.0f){
                        m_Set[14]=96;
                    }
                }
            }
            if(p_PlayKeyAll(14,1)!=0 && m_kdis==0){
                if(m_Set[14]>0){
                    m_Set[14]=m_Set[14]-16;
                    m_kdis=1;
                }
            }
            if(p_PlayKeyAll(15,1)!=0 && m_kdis==0){
                if(m_Set[14]<96){
                    m_Set[14]=m_Set[14]+16;
                    m_kdis=1;
                }
            }
            if(m_Set[14]<1){
                m_Set[14]=1;
            }
            if(m_Set[14]>96){
                m_Set[14]=96;
            }
            bb_.g_overscan=m_Set[14];
        }
        // Buttons slide in from the left and reach x=64 when PausedIn equals half the screen
        // height.
        float t_py=bb_.g_jscrh/2.0f-m_PausedIn;
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(50.0f,50.0f,250.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=196;
        if(p_Button(97,m_x,m_y,3)!=0){
            if(m_mdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_mdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
        }
        // m_PausedMenu picks which button key 10 activates: -1 is end game, 0 is resume and 1 is
        // options.
        if(m_PausedMenu==0){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=1;
                m_PausedMove=-1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
                m_PausedMenu=-1;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
                m_PausedMenu=1;
                m_kdis=1;
                p_PlaySFX(98,1.2f,0.5f,0.0f);
            }
        }
        p_SetSize(2.0f,-3717.0f);
        p_SetCol(255.0f,50.0f,50.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=96;
        // In orientation 0, end game and options sit side by side at the top instead.
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f-96.0f);
            m_y=m_PausedIn-96;
        }
        if(p_Button(97,m_x,m_y,1)!=0){
            if(m_mdis==0){
                // Ending skips the slide-out by clearing m_Paused and parking PausedIn at -64.
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                p_PlaySFX(98,0.5f,0.5f,0.0f);
            }
        }
        if(m_PausedMenu==-1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_Paused=0;
                m_PausedMove=-1;
                m_PausedIn=-64;
                m_EndofGame=1;
                m_mdis=1;
                m_kdis=1;
                p_PlaySFX(98,0.5f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(8,1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        p_SetSize(1.0f,-3717.0f);
        p_SetCol(255.0f,255.0f,255.0f,1.0f);
        m_x=(int)(64.0f-t_py);
        m_y=296;
        if(m_Orientation==0){
            m_x=(int)(bb_.g_jscrw/2.0f+96.0f);
            m_y=m_PausedIn-96;
        }
        if(m_OptionsOn==0){
            m_CogSpin=m_CogSpin+0.2f;
        }
        // The two cog layers turn in opposite directions at different rates, and only while
        // options are closed.
        p_SetRot(0.0f-m_CogSpin*0.66f);
        p_DrawImg(95,m_x,m_y,8.0f);
        p_SetRot(m_CogSpin*0.33f);
        p_DrawImg(95,m_x,m_y,9.0f);
        if(p_Button(95,m_x,m_y,10)!=0){
            if(m_mdis==0){
                m_OptionsOn=1;
                m_mdis=1;
                p_PlaySFX(99,1.0f,1.0f,0.0f);
            }
        }
        if(m_PausedMenu==1){
            p_SetSize(2.5f,-3717.0f);
            p_SetCol(255.0f,255.0f,100.0f,1.0f);
            p_DrawImg(97,m_x,m_y,6.0f);
            if(p_PlayKeyAll(10,1)!=0 && m_kdis==0){
                m_OptionsOn=1;
                m_kdis=1;
                p_PlaySFX(98,1.0f,0.5f,0.0f);
            }
            if(p_PlayKeyAll(0,1)!=0 && m_kdis==0){
                m_PausedMenu=0;
                m_kdis=1;
                p_PlaySFX(98,0.8f,0.5f,0.0f);
            }
        }
        if(p_PlayKeyAll(99,1)!=0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=-1;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        return 0;
    }
    public final int p_InGame(){
        p_ResetDraw();
        m_MenuIn=-32;
        // && binds tighter than ||, so key 13 counts only when g_isOuya is 1, while key 99 counts
        // everywhere.
        if((p_PlayKeyAll(99,1)!=0 || p_PlayKeyAll(13,1)!=0 && bb_.g_isOuya==1) && m_Paused==0 && m_kdis==0){
            m_kdis=1;
            m_Paused=1;
            m_PausedMove=1;
            m_PausedMenu=0;
            p_PlaySFX(98,1.0f,0.5f,0.0f);
        }
        if(m_ScreenshotMode==0){
            if(m_KeyPadMouse!=2){
                // The pause button is faint unless m_KeyPadMouse is 2.
                this.p_Alpha(0.2f);
            }
            if(p_Button(97,16.0f,16.0f,0)!=0){
                if(m_Paused==0){
                    m_Paused=1;
                    m_PausedMove=1;
                    // m_mdis stops the same touch from hitting a pause-menu button in this frame.
                    m_mdis=1;
                    m_PausedMenu=0;
                    p_PlaySFX(98,1.0f,0.5f,0.0f);
                }
            }
            this.p_Alpha(1.0f);
        }
        if(m_Paused==1){
            p_PauseMenu();
        }
        return 0;
    }
    public final int p_ResetParticles(int t_newfigure){
        // Counts outside 1..499 keep the previous value, but particles are still cleared.
        if(t_newfigure>0 && t_newfigure<500){
            m_MostParticles=t_newfigure;
        }
        // The bound is inclusive, so MostParticles+1 slots of 10 floats each are cleared. At 499,
        // the last index is 4990, below 5100.
        for(int t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
            this.m_Part[t_apart*10]=0.0f;
        }
        return 0;
    }
    int m_KeyPadMouse=0;
    float m_J_RetinaD=0.0f;
    int[] m_imgd=new int[300];
    int m_MenuIn=0;
    int m_Paused=0;
    int m_PausedMove=0;
    int m_PausedIn=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int m_w=0;
    int m_b=0;
    int m_g=0;
    int m_h=0;
    int m_r=0;
    int m_Orientation=0;
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int m_ScreenshotMode=0;
    int m_mdAll=0;
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    int m_mdis=0;
    int m_kdis=0;
    int m_OptionsOn=0;
    float m_J_Scale_X=0.0f;
    float m_J_Scale_Y=0.0f;
    float m_J_Rot=0.0f;
    float m_J_R=0.0f;
    float m_J_G=0.0f;
    float m_J_B=0.0f;
    float m_J_A=0.0f;
    int m_J_Blend=0;
    int m_y=0;
    int m_x=0;
    float m_CogSpin=0.0f;
    float m_cx=0.0f;
    float[] m_plr=new float[512];
    int m_RoomID=0;
    int[] m_grid=new int[2006000];
    int m_i=0;
    int m_MostParticles=250;
    float[] m_Part=new float[5100];
    int m_EndofGame=0;
    int m_PausedMenu = 0;
    int m_o=0;
    float m_PauseRot = 0.0f;
    float m_PauseRotB = 0.0f;
    float m_PausePulse = 25.0f;
    float m_PauseRotC = 0.0f;
    float m_PauseWave = 25.0f;
    float[] m_PauseBit = new float[512];
}
