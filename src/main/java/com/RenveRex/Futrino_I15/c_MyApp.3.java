package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
    int m_KeyPadMouse=0;
    int m_MostStars=100;
    float[] m_Star=new float[5100];
    int[] m_imgd=new int[300];
    int m_J_Font=0;
    int m_n=0;
    int[] m_Set=new int[25];
    int[] m_chan=new int[33];
    int m_sprtup=0;
    float[] m_sprt=new float[37500];
    int[] m_td=new int[10];
    int[] m_tx=new int[10];
    int[] m_ty=new int[10];
    float m_J_Scale_X=.0f;
    float m_J_Scale_Y=.0f;
    float m_J_Rot=.0f;
    float m_J_R=.0f;
    float m_J_G=.0f;
    float m_J_B=.0f;
    float m_J_A=.0f;
    int m_J_Blend=0;
    int m_LChan=0;
    c_Sound[] m_sfx=new c_Sound[200];
    // Queues one sprite as a 15-float record in m_sprt.
    public final int p_DrawImg(int t_fi,float t_fx,float t_fy,float t_ff){
        // Slots are 0 image, 1-2 position, 3 rotation, 4-5 scale, 6 frame, 7 alpha, 10-12 RGB and
        // 13 blend, while 8, 9 and 14 keep whatever they held. 37485 is 37500 minus 15, so up to
        // 2500 records fit, and any later call is dropped without error.
        if(m_sprtup<37485){
            m_sprt[m_sprtup]=(float)(t_fi);
            m_sprt[m_sprtup + 1]=t_fx;
            m_sprt[m_sprtup + 2]=t_fy;
            m_sprt[m_sprtup + 6]=t_ff;
            m_sprt[m_sprtup + 4]=m_J_Scale_X;
            m_sprt[m_sprtup + 5]=m_J_Scale_Y;
            m_sprt[m_sprtup + 3]=m_J_Rot;
            m_sprt[m_sprtup + 7]=m_J_A;
            m_sprt[m_sprtup + 10]=m_J_R;
            m_sprt[m_sprtup + 11]=m_J_G;
            m_sprt[m_sprtup + 12]=m_J_B;
            m_sprt[m_sprtup + 13]=(float)(m_J_Blend);
            m_sprtup+=15;
        }
        return 0;
    }
    // Moves the star field and wraps stars that leave the screen to the opposite side.
    public final int p_DoStars(float t_movex,float t_movey){
        p_ResetDraw();
        // The bound is inclusive, so 101 stars are moved. Each uses 10 floats: 0 frame, 1-2
        // position, 3 speed.
        for(int t_astar=0;t_astar<=this.m_MostStars;t_astar=t_astar+1){
            this.m_Star[t_astar*10+1]+=this.m_Star[t_astar*10+3]*t_movex;
            this.m_Star[t_astar*10+2]+=this.m_Star[t_astar*10+3]*t_movey;
            // A star past the margin moves by the full width plus both margins, so it lands just
            // inside the opposite margin and is not wrapped straight back. With g_jscrw 640 and no
            // overscan, x=-17 becomes 655, under the 656 limit. It then gets a new row, speed and
            // frame.
            if(this.m_Star[t_astar*10+1]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]+=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+1]>bb_.g_jscrw+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+1]-=bb_.g_jscrw+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+2]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrh+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]<-(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]+=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            if(this.m_Star[t_astar*10+2]>bb_.g_jscrh+(16.0f+bb_.g_overscan)){
                this.m_Star[t_astar*10+2]-=bb_.g_jscrh+(32.0f+bb_.g_overscan*2.0f);
                this.m_Star[t_astar*10+1]=bb_random.g_Rnd2(-8.0f,bb_.g_jscrw+8.0f);
                this.m_Star[t_astar*10+3]=bb_random.g_Rnd2(0.2f,0.8f);
                this.m_Star[t_astar*10]=(float)(p_Rand(0.0f,255.0f));
            }
            this.m_Star[t_astar*10+5]+=this.m_Star[t_astar*10+6];
            // Speed doubles as alpha, so slower stars get lower alpha.
            p_Alpha(this.m_Star[t_astar*10+3]);
            p_DrawImg(96,this.m_Star[t_astar*10+1],this.m_Star[t_astar*10+2],this.m_Star[t_astar*10]);
        }
        p_ResetDraw();
        return 0;
    }
    // -3717 marks an argument as not given.
    public final int p_SetSize(float t_fx,float t_fy){
        // Y takes X first, so one argument gives a uniform scale.
        this.m_J_Scale_X=t_fx;
        this.m_J_Scale_Y=t_fx;
        if(t_fy>-3717.0f){
            this.m_J_Scale_Y=t_fy;
        }
        return 0;
    }
    public final int p_SetCol(float t_fr,float t_fg,float t_fb,float t_fa){
        this.m_J_R=t_fr;
        this.m_J_G=t_fg;
        this.m_J_B=t_fb;
        // Alpha keeps its previous value when omitted.
        if(t_fa>-3717.0f){
            this.m_J_A=t_fa;
        }
        return 0;
    }
    public final int p_Rect(float t_fx,float t_fy,float t_fw,float t_fh){
        if(this.m_sprtup<37485){
            // -3717 in the image slot marks a rectangle, and slots 4-5 hold width and height
            // instead of scale.
            this.m_sprt[this.m_sprtup]=-3717.0f;
            this.m_sprt[this.m_sprtup + 1]=t_fx;
            this.m_sprt[this.m_sprtup + 2]=t_fy;
            this.m_sprt[this.m_sprtup + 6]=0.0f;
            this.m_sprt[this.m_sprtup + 4]=t_fw;
            this.m_sprt[this.m_sprtup + 5]=t_fh;
            this.m_sprt[this.m_sprtup + 3]=this.m_J_Rot;
            this.m_sprt[this.m_sprtup + 7]=this.m_J_A;
            this.m_sprt[this.m_sprtup + 10]=this.m_J_R;
            this.m_sprt[this.m_sprtup + 11]=this.m_J_G;
            this.m_sprt[this.m_sprtup + 12]=this.m_J_B;
            this.m_sprt[this.m_sprtup + 13]=(float)(this.m_J_Blend);
            this.m_sprtup+=15;
        }
        return 0;
    }
    public final int p_MouseIn(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        // Any of the ten active touch points strictly inside gives 1, so points on the edge don't
        // count.
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if(this.m_tx[t_fn]>t_fx){
                    if(this.m_ty[t_fn]>t_fy){
                        if(this.m_tx[t_fn]<t_fx+t_fw){
                            if(this.m_ty[t_fn]<t_fy+t_fh){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }
    public final int p_PlaySFX(int t_fs,float t_fpitch,float t_fvol,float t_fpan){
        // Sound plays only while m_Set[5] is 1 or 2.
        if(this.m_Set[5]==1 || this.m_Set[5]==2){
            // This cycles channels 0 to 23 and stops whatever still plays there, so the 25th sound
            // cuts off the oldest.
            this.m_LChan=(this.m_LChan+1)%24;
            if(this.m_LChan<0){
                this.m_LChan=0;
            }
            if(this.m_LChan>31){
                this.m_LChan=0;
            }
            bb_audio.g_StopChannel(this.m_chan[this.m_LChan]);
            bb_audio.g_PlaySound(this.m_sfx[t_fs],this.m_chan[this.m_LChan],0);
            bb_audio.g_SetChannelRate(this.m_chan[this.m_LChan],t_fpitch);
            bb_audio.g_SetChannelVolume(this.m_chan[this.m_LChan],t_fvol);
            bb_audio.g_SetChannelPan(this.m_chan[this.m_LChan],t_fpan);
        }
        return 0;
    }
    public final int p_MouseIn_Centered(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if(this.m_tx[t_fn]>t_fx-t_fw*0.5f){
                    if(this.m_ty[t_fn]>t_fy-t_fh*0.5f){
                        if(this.m_tx[t_fn]<t_fw*0.5f+t_fx){
                            if(this.m_ty[t_fn]<t_fh*0.5f+t_fy){
                                t_fo=1;
                            }
                        }
                    }
                }
            }
        }
        return t_fo;
    }
    // Pads the number on the left with the given text to t_fd characters.
    public final String p_rstr(int t_fn,int t_fd,String t_ftxt){
        String t_fout=t_ftxt;
        // This uses the m_n field as its counter, so m_n is overwritten. Building t_fd+1 pad
        // copies lets the slice keep exactly t_fd characters, so p_rstr(42,5,"0") gives "00042".
        // Longer numbers lose leading digits: p_rstr(12345,3,"0") gives "345".
        for(this.m_n=1;this.m_n<=t_fd;this.m_n=this.m_n+1){
            t_fout=t_fout+t_ftxt;
        }
        t_fout=t_fout+String.valueOf(t_fn);
        return bb_std_lang.slice(t_fout,-t_fd);
    }
    public final int p_Text(float t_fx,float t_fy,String t_ftxt,float t_fc,float t_fcy,int t_plusfont){
        // The leading space advances one glyph without being drawn. The first pass measures it
        // plus all but the last character, so it counts as many glyphs as the text has.
        String s=" "+t_ftxt;
        int t_fwt=0;
        float t_fw=.0f;
        int t_fl=0;
        // First pass measures the text width for alignment.
        for(int t_fn=0;t_fn<=s.length()-2;t_fn=t_fn+1){
            int t_fv=(int)(s.charAt(t_fn))-32;
            t_fw=0.0f;
            if(t_fv==140){
                t_fn+=1;
                t_fw=2.0f;
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // m_imgd holds three ints per font: the first is glyph width and the second glyph
            // height.
            t_fwt=(int)((float)(t_fwt)+((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
        }
        // At rotation 0 the start moves left by t_fc times half the measured width, so 0 is left,
        // 1 centred and 2 right aligned. t_fcy of 1 leaves y alone, and each unit away from 1
        // shifts it by half a glyph height.
        float t_fsx=t_fx+(float)Math.sin((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        float t_fsy=t_fy-(float)Math.cos((-this.m_J_Rot-90.0f)*bb_std_lang.D2R)*(float)(t_fwt)*(t_fc/2.0f);
        t_fsx+=(float)Math.sin(-this.m_J_Rot*bb_std_lang.D2R)*((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        t_fsy-=(float)Math.cos(-this.m_J_Rot*bb_std_lang.D2R)*((float)(this.m_imgd[this.m_J_Font*3+1])*this.m_J_Scale_Y)*((t_fcy-1.0f)/2.0f);
        t_fx=t_fsx;
        t_fy=t_fsy;
        int ch=0;
        for(int t_fn=0;t_fn<=s.length()-1;t_fn=t_fn+1){
            int t_fv=(int)(s.charAt(t_fn))-32;
            t_fw=0.0f;
            // Two-character codes select button glyphs.
            if(t_fv==140){
                t_fn+=1;
                t_fw=4.0f;
                t_fv=(int)(s.charAt(t_fn));
                ch=t_fv;
                if(ch==74){
                    t_fv=96;
                }else if(ch==75){
                    t_fv=97;
                }else if(ch==76){
                    t_fv=98;
                }else if(ch==73){
                    t_fv=99;
                }else if(ch==85){
                    t_fv=100;
                    t_fw=6.0f;
                }else if(ch==79){
                    t_fv=101;
                    t_fw=6.0f;
                }else if(ch==81){
                    t_fv=102;
                }else if(ch==69){
                    t_fv=103;
                }else if(ch==70){
                    t_fv=104;
                }else if(ch==87){
                    t_fv=105;
                }else if(ch==83){
                    t_fv=106;
                }else if(ch==65){
                    t_fv=107;
                }else if(ch==68){
                    t_fv=108;
                }
                // When m_KeyPadMouse is 0, the glyph 16 frames later is used.
                if(this.m_KeyPadMouse==0){
                    t_fv+=16;
                }
            }
            if(t_fv==77 || t_fv==87){
                t_fw=2.0f;
            }
            if(t_fv==45 || t_fv==55){
                t_fw=1.0f;
            }
            if(t_fv==70 || t_fv==73 || t_fv==76){
                t_fw=-3.0f;
            }
            if(t_fv==83 || t_fv==74 || t_fv==75 || t_fv==82 || t_fv==84 || t_fv==78 || t_fv==90){
                t_fw=-1.0f;
            }
            // A literal "\n" starts a new line.
            if(s.charAt(t_fn)=='\\' && s.charAt(t_fn+1)=='n'){
                t_fn+=1;
                // -32 skips both drawing and advancing for the 'n'. x restarts at the line start
                // plus one glyph, which matches the advance the leading space gave the first line.
                t_fv=-32;
                t_fl+=1;
                t_fx=t_fsx;
                t_fx+=(float)Math.sin((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3+1])+t_fw)*this.m_J_Scale_Y*(float)(t_fl));
                t_fx+=(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
                t_fy=t_fsy;
                t_fy-=(float)Math.cos((-this.m_J_Rot+180.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3+1])+t_fw)*this.m_J_Scale_Y*(float)(t_fl));
            }
            // Frame 0 and codes of 128 or more are not drawn but still advance.
            if(t_fv>0 && t_fv<128){
                // t_plusfont picks another image, while the metrics stay those of m_J_Font.
                p_DrawImg(this.m_J_Font+t_plusfont,t_fx,t_fy,(float)(t_fv));
            }
            if(t_fv>-32){
                t_fx+=(float)Math.sin((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
                t_fy-=(float)Math.cos((-this.m_J_Rot+90.0f)*bb_std_lang.D2R)*(((float)(this.m_imgd[this.m_J_Font*3])+t_fw)*this.m_J_Scale_X);
            }
        }
        return 0;
    }
    public final int p_SetRot(float t_fr){
        // Stored negated, and p_Text negates it back for its trigonometry.
        this.m_J_Rot=-t_fr;
        return 0;
    }
    public final int p_MouseIn_Radius(float t_fx,float t_fy,float t_fw,float t_fh){
        int t_fo=0;
        // This is half the diagonal squared, so the circle passes through the corners of the w by
        // h box: w=6 and h=8 give 25, a radius of 5. Points on the edge count.
        float t_fda=t_fw/2.0f*(t_fw/2.0f)+t_fh/2.0f*(t_fh/2.0f);
        for(int t_fn=0;t_fn<=9;t_fn=t_fn+1){
            if(this.m_td[t_fn]!=0){
                if((float)(this.m_tx[t_fn]-t_fx)*(float)(this.m_tx[t_fn]-t_fx)+(float)(this.m_ty[t_fn]-t_fy)*(float)(this.m_ty[t_fn]-t_fy)<=t_fda){
                    t_fo=1;
                }
            }
        }
        return t_fo;
    }
}
