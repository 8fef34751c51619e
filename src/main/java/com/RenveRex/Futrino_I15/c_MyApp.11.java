package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_High=new int[55550];
	int m_c=0;
	int m_w=0;
	int m_b=0;
	int m_fpsra=0;
	int m_r=0;
	int m_Orientation=0;
	int m_fpsua=0;
	int m_mdAll=0;
	int[] m_td=new int[10];
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_t=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_e=0;
	int m_d=0;
	int m_q=0;
	float[] m_plr=new float[512];
	float m_credscrA=.0f;
	int m_credscrB=0;
	int m_p=0;
	int m_Score=0;
	int m_Dead=0;
	float m_scrx=.0f;
	float m_aimx=.0f;
	float m_scry=.0f;
	float m_aimy=.0f;
	int m_f=0;
	int m_Lives=0;
	int m_Intro=0;
	int m_EndofGame=0;
	int m_fba=0;
	int m_fbb=0;
	int m_Ending=0;
	int m_CreditsIn=0;
	int m_credx=0;
	int m_credy=0;
	int m_z=0;
	/**
	 * Resets every per-run counter, then scales enemy and weapon counts by game type before
	 * rebuilding the world. Setting m_GameMode to 10 makes p_GameOver count m_Ending up on each
	 * call.
	 */
	public final int p_LoadGame(){
		m_Paused=0;
		m_Lives=3;
		m_Dead=0;
		m_Intro=90;
		m_fba=0;
		m_fbb=0;
		m_plr[103]=-1.0f;
		m_Score=0;
		m_EndofGame=0;
		m_Ending=0;
		m_GameMode=10;
		m_scrx=0.0f;
		m_scry=0.0f;
		m_aimx=0.0f;
		m_aimy=0.0f;
		if((bb_.g_HasMusicStream)==1){
		}
		// Enemy count grows one step per 7 game types, plus one above type 7, capped at
		// g_MostBads. Type 8 gives 8/7+2+1 = 4.
		bb_.g_MaxBads=(m_GameType/7+2);
		if(m_GameType>7){
			bb_.g_MaxBads+=1;
		}
		if(bb_.g_MaxBads>bb_.g_MostBads){
			bb_.g_MaxBads=bb_.g_MostBads;
		}
		// Weapon count grows one step per 5 game types, capped at g_MostWeaps. Type 10 gives
		// 10/5+2 = 4.
		bb_.g_MaxWeaps=(m_GameType/5+2);
		if(bb_.g_MaxWeaps>bb_.g_MostWeaps){
			bb_.g_MaxWeaps=bb_.g_MostWeaps;
		}
		p_ResetStars(100);
		p_ResetParticles(250);
		p_ResetPlayers();
		p_BuildWorld();
		return 0;
	}
	/**
	 * Returns the place label and leaves the 1-based place in m_n, which p_GameOver reads. m_n is
	 * 0 and the result empty when the score beats none of the ten entries.
	 */
	public final String p_MyNth(){
		String t_fout="";
		m_n=0;
		m_m=0;
		while(m_m<=9){
			// Each game type owns ten consecutive slots in m_High, so m_GameType must be at least
			// 1. The first slot the score reaches sets the place, and later matches are ignored.
			if(m_Score>=m_High[(m_GameType-1)*10+m_m] && m_n==0){
				m_n=m_m+1;
			}
			m_m+=1;
		}
		int placeNum=m_n;
		if(placeNum==1){
			t_fout="1st!";
		}else if(placeNum==2){
			t_fout="2nd";
		}else if(placeNum==3){
			t_fout="3rd";
		}else if(placeNum==4){
			t_fout="4th";
		}else if(placeNum==5){
			t_fout="5th";
		}else if(placeNum==6){
			t_fout="6th";
		}else if(placeNum==7){
			t_fout="7th";
		}else if(placeNum==8){
			t_fout="8th";
		}else if(placeNum==9){
			t_fout="9th";
		}else if(placeNum==10){
			t_fout="10th";
		}
		return t_fout;
	}
	/**
	 * Always sets the input latches while m_Ending is positive, so a held key or touch can't act
	 * on the next screen.
	 */
	public final int p_GameOver(){
		if(m_Ending>0){
			m_kdis=1;
			m_mdis=1;
			// Overlay darkens with m_Ending up to 0.7 alpha. m_Ending 20 gives 0.5.
			float t_floaty=(float)(m_Ending)/40.0f;
			if(t_floaty>0.7f){
				t_floaty=0.7f;
			}
			p_SetCol(0.0f,0.0f,0.0f,t_floaty);
			p_Rect(-1.0f,-1.0f,bb_.g_jscrw+2.0f,bb_.g_jscrh+2.0f);
			// Banner slides 12 pixels per tick and stops at 45% of screen height.
			m_y=m_Ending*12;
			if((float)(m_y)>bb_.g_jscrh*0.45f){
				m_y=(int)((bb_.g_jscrh*0.45f));
			}
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,0.0f,0.5f);
			p_Rect(-1.0f,bb_.g_jscrh*0.45f-8.0f,m_y*2,16.0f);
			p_SetCol(255.0f,128.0f,0.0f,0.5f);
			p_Rect(bb_.g_jscrw-(float)(m_y*2),bb_.g_jscrh*0.55f-8.0f,m_y*2+1,16.0f);
			p_ResetDraw();
			p_SetSize(4.0f,-3717.0f);
			p_SetCol(255.0f,180.0f,180.0f,1.0f);
			if(m_Dead>=0){
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"GAME",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"OVER",1.0f,1.0f,0);
			}
			// A negative m_Dead means the level was won rather than lost.
			if(m_Dead<0){
				p_Text(0.35f*bb_.g_jscrw,(float)(m_y),"Level",1.0f,1.0f,0);
				p_Text(0.65f*bb_.g_jscrw,bb_.g_jscrh-(float)(m_y),"Complete",1.0f,1.0f,0);
			}
			p_MyNth();
			if(m_n>0){
				p_SetSize(1.0f,-3717.0f);
				p_SetCol(0.0f,125.0f,255.0f,0.5f);
				p_Rect(bb_.g_jscrw*0.35f,bb_.g_jscrh-(float)(m_y)/1.5f-16.0f,bb_.g_jscrw*0.3f,32.0f);
				p_SetSize(2.0f,-3717.0f);
				p_SetCol(100.0f,255.0f,100.0f,1.0f);
				p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh-(float)(m_y)/1.5f,"New Highscore\\n           "+p_MyNth(),0.5f,2.0f,0);
			}
		}
		if(m_GameMode==10){
			m_Ending+=1;
			// At 90 ticks the mode drops to 2 and m_Ending jumps to 75. While the mode is below 10
			// it then falls 2 per call and stops at 0.
			if(m_Ending==90){
				m_GameMode=2;
				m_Ending=75;
				if((bb_.g_HasMusicStream)==1){
					p_StopTune();
				}
			}
		}
		if(m_GameMode<10){
			m_Ending-=2;
			if(m_Ending<0){
				m_Ending=0;
			}
		}
		return 0;
	}
	public final int p_CreditBox(){
		p_ResetDraw();
		m_credx=9;
		m_credy=9;
		// Cells are square, using the larger of the two twelfths. At 800x480 both sizes become
		// 66.7, giving m_credx 12 and m_credy 7. The loops below are inclusive, so they draw one
		// more cell per axis.
		float t_gw=bb_.g_jscrw/12.0f;
		float t_gh=bb_.g_jscrh/12.0f;
		if(t_gh>t_gw){
			t_gw=t_gh;
		}
		if(t_gw>t_gh){
			t_gh=t_gw;
		}
		m_credx=(int)((bb_.g_jscrw/t_gw));
		m_credy=(int)((bb_.g_jscrh/t_gh));
		float t_cx=bb_.g_jscrw/2.0f-(float)(m_credx)*t_gw*0.5f;
		float t_cy=bb_.g_jscrh/2.0f-(float)(m_credy)*t_gh*0.5f;
		// m_p falls to 0 as m_CreditsIn reaches 30, pulling the cells in from their spread-out
		// positions.
		m_p=30-m_CreditsIn;
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_gz=t_gw;
		if(m_CreditsIn<20){
			t_gz=t_gw*((float)(m_CreditsIn)/20.0f);
		}
		m_x=0;
		while(m_x<=m_credx){
			m_y=0;
			while(m_y<=m_credy){
				m_q=m_x-m_credx/2;
				// A zero offset becomes -1, so no column or row sits still during the spread.
				if(m_q<1){
					m_q=m_q-1;
				}
				float t_dx=(float)(m_x)*t_gw+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cx;
				t_dx=t_dx-t_gz/2.0f;
				m_q=m_y-m_credy/2;
				if(m_q<1){
					m_q=m_q-1;
				}
				float t_dy=(float)(m_y)*t_gh+(float)(m_p*m_q)*(float)(bb_math.g_Abs(m_q))+t_cy;
				t_dy=t_dy-t_gz/2.0f;
				p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(0.0f,0.0f,0.0f,-3717.0f);
				}
				p_Rect(t_dx,t_dy,1.0f+t_gz,1.0f+t_gz);
				if(m_x>0 && m_y>0 && m_x<m_credx && m_y<m_credy){
					p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
					m_q=2;
					m_w=2;
					m_e=4;
					m_r=4;
					if(m_y==m_credy-1){
						if(m_x>3 && m_x<m_credx-2){
							m_q=-6;
							m_e=-24;
						}
						if(m_x==m_credx-3){
							m_e=-4;
						}
					}
					p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
				}
				if(m_x==0 || m_y==0 || m_x==m_credx || m_y==m_credy){
					p_SetCol(255.0f,0.0f,0.0f,-3717.0f);
					// Border shades ramp at twice the usual rate and are clamped to 0..255.
					m_b=(int)(512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_b<0){
						m_b=0;
					}
					if(m_b>255){
						m_b=255;
					}
					m_d=(int)(512.0f-512.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_d<0){
						m_d=0;
					}
					if(m_d>255){
						m_d=255;
					}
					m_c=(int)(512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_c<0){
						m_c=0;
					}
					if(m_c>255){
						m_c=255;
					}
					m_e=(int)(512.0f-512.0f/(float)(m_credy-2)*(float)(m_y-1));
					if(m_e<0){
						m_e=0;
					}
					if(m_e>255){
						m_e=255;
					}
					m_f=(int)(255.0f/(float)(m_credx-2)*(float)(m_x-1));
					if(m_f<0){
						m_f=0;
					}
					if(m_f>255){
						m_f=255;
					}
					if(m_y==0){
						p_SetCol((float)(m_b),(float)(m_d),0.0f,-3717.0f);
					}
					if(m_x==0){
						p_SetCol(0.0f,(float)(m_e),(float)(m_c),-3717.0f);
					}
					if(m_x==m_credx){
						p_SetCol((float)(m_e),0.0f,(float)(m_c),-3717.0f);
					}
					if(m_y==m_credy){
						p_SetCol((float)(m_f),(float)(m_f),(float)(m_f),-3717.0f);
					}
					m_q=8;
					m_w=8;
					m_e=16;
					m_r=16;
					if(m_x==0 || m_x==m_credx){
						m_q=0;
						m_e=0;
					}
					if(m_y==0 || m_y==m_credy){
						m_w=0;
						m_r=0;
					}
					m_c=1;
					// The four corner cells get no inner rectangle.
					if(m_x==0 && m_y==0 || m_x==m_credx && m_y==0){
						m_c=0;
					}
					if(m_x==0 && m_y==m_credy || m_x==m_credx && m_y==m_credy){
						m_c=0;
					}
					if(m_c==1){
						p_Rect((float)(m_q)+t_dx,(float)(m_w)+t_dy,t_gz-(float)(m_e),t_gz-(float)(m_r));
					}
				}
				m_y+=1;
			}
			m_x+=1;
		}
		m_z=m_credx;
		if(m_Orientation==0){
			m_z=m_credy;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetSize(1.0f,-3717.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f-(float)(m_p*24),0.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		// Scrolls 0.3 pixels per call, or 1.8 with either key held. Each 16 pixels moves to the
		// next line.
		m_credscrA-=0.3f;
		if(p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){
			m_credscrA-=1.5f;
		}
		if(m_credscrA<-16.0f){
			m_credscrA+=16.0f;
			m_credscrB+=1;
		}
		m_t=bb_std_lang.length(bb_.g_CreditText)-1;
		m_n=-3;
		while(m_n<=4){
			float t_fp=(float)(bb_math.g_Abs2(((float)(m_n*16)+m_credscrA)/40.0f))-0.3f;
			if(t_fp<0.0f){
				t_fp=0.0f;
			}
			if(t_fp>1.0f){
				t_fp=1.0f;
			}
			p_Alpha(1.0f-t_fp);
			// Lines wrap modulo m_t, and a negative remainder is moved back into range.
			m_m=(m_n+m_credscrB)%m_t;
			if(m_m<0){
				m_m=m_t+m_m;
			}
			float textX = (bb_.g_jscrw / 2.0f) + 24.0f;
			float textY = (bb_.g_jscrh / 2.0f) - (float)(m_p * 24) + (float)(m_n * 16);
			p_Text(textX, m_credscrA + textY,bb_.g_CreditText[m_m],0.8f,0.8f,0);
			m_n+=1;
		}
		p_Alpha((float)(m_CreditsIn)/30.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.4f,-3717.0f);
		float t_dy=(float)(m_credy-1)*t_gh+(float)(m_p*4)+t_cy;
		p_DrawImg(98,bb_.g_jscrw/2.0f,t_dy,0.0f);
		p_ResetDraw();
		p_Alpha((float)(m_CreditsIn)/30.0f);
		float t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceWidth()))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)((float)Math.floor((float)bb_app.g_DeviceHeight()))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)((float)Math.floor((float)m_fpsua))),0.8f,0.8f,0);
		t_dx=(float)(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=1.5f*t_gh+t_cy-(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Text(t_dx,t_dy-16.0f,String.valueOf((int)((float)Math.floor(bb_.g_jscrw))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy,String.valueOf((int)((float)Math.floor(bb_.g_jscrh))),0.8f,0.8f,0);
		p_Text(t_dx,t_dy+16.0f,String.valueOf((int)((float)Math.floor((float)m_fpsra))),0.8f,0.8f,0);
		t_dx=1.5f*t_gw+t_cx-(float)(m_p*6);
		t_dy=(float)(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(1.0f,-3717.0f);
		p_DrawImg(95,t_dx,t_dy,12.0f);
		t_dx=(float)(m_credx-1.5f)*t_gw+t_cx+(float)(m_p*6);
		t_dy=(float)(m_credy-1.5f)*t_gh+t_cy+(float)(m_p*3);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_Oval(t_dx,t_dy,t_gz,t_gz);
		p_SetCol(128.0f,128.0f,128.0f,-3717.0f);
		if(bb_.g_J_On_Able==1){
			p_SetCol(96.0f,160.0f,96.0f,-3717.0f);
		}
		p_Oval(t_dx,t_dy,t_gz-3.0f,t_gz-3.0f);
		p_SetCol(255.0f,255.0f,255.0f,-3717.0f);
		p_SetSize(0.3f,-3717.0f);
		p_DrawImg(93,t_dx,t_dy,0.0f);
		// Either input closes the credits, and it sets both latches so the other input can't fire
		// in the same press.
		if(m_mdAll>0 && m_mdis==0){
			m_mdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_kdis=1;
		}
		if(m_kdis==0 && (p_PlayKeyAll(15,1)!=0 || p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0)){
			m_kdis=1;
			m_CreditsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			m_mdis=1;
		}
		return 0;
	}
	/**
	 * Draws the area, then reports 1 if any of the ten touch points lies inside it. The margin is
	 * 6 pixels on the left and top and 12 on the right and bottom.
	 */
	public final int p_Touch(float t_fx,float t_fy,float t_fw,float t_fh){
		p_Rect(t_fx,t_fy,t_fw,t_fh);
		int t_fo=0;
		int t_fn=0;
		while(t_fn<=9){
			if(m_td[t_fn]!=0 && m_tx[t_fn]>t_fx-6.0f && m_ty[t_fn]>t_fy-6.0f && m_tx[t_fn]<t_fx+t_fw+12.0f && m_ty[t_fn]<t_fy+t_fh+12.0f){
				t_fo=1;
			}
			t_fn+=1;
		}
		return t_fo;
	}
}
