package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	
	//Input data [WEBSERVICES]
	String m_URLData = "N/A";
	c_HttpRequest m_get_req = null;
	int m_GotURL = 0;
	//Game mode and data [GAME]
	int m_GameMode = 0;
	float m_J_AX_Level = 0.0F;
	float m_J_AY_Level = 0.0F;
	int m_J_Loader = 0;
	int m_Paused = 0;
	int m_n = 0;
	int m_BadgeGet[] = new int[15];
	int m_BadgeTick[] = new int[15];
	
	//Input
	int m_but[] = new int[20];
	int m_Set[] = new int[25];
	int m_w = 0;
	int m_b = 0;
	int m_DPadX = 0;
	int m_DPadY = 0;
	float m_DPadZ = 0.0F;
	float m_J_AX = 0.0F;
	float m_J_AY = 0.0F;
	float m_J_AXU = 0.0F;
	float m_J_AYU = 0.0F;
	
	//Timing, scaling and pointer input
	int m_fpsra = 0;
	float m_scaleX = 0.0F;
	float m_scaleY = 0.0F;
	int m_a = 0;
	int m_ScreenshotMode = 0;
	int m_J_MusicPlaying = 0;
	int m_lmsu = 0;
	int m_fpsu = 0;
	int m_fpsua = 0;
	int m_mx = 0;
	int m_mwx = 0;
	int m_my = 0;
	int m_mwy = 0;
	int m_md = 0;
	int m_mdAll = 0;
	int m_mdAll2 = 0;
	int m_td[] = new int[10];
	int m_tx[] = new int[10];
	int m_ty[] = new int[10];
	
	int m_mdis = 0;//Mouse Disabled
	int m_mdel = 0;
	int m_kdis = 0;//Keyboard Disabled
	int m_CreditsOn = 0;
	int m_CreditsIn = 0;
	int m_OptionsOn = 0;
	int m_OptionsIn = 0;
	int m_BadgesOn = 0;
	float m_BadgesIn = 0.0F;
	int m_x = 0;
	int m_e = 0;
	int m_d = 0;
	int m_f = 0;
	int m_EndofGame = 0;
	
	public final int p_ShowBadges(){
		p_ResetDraw();
		m_w=160;
		for(m_b=0;m_b<=12;m_b=m_b+1){
			if(m_BadgeTick[m_b] > 0){
				m_BadgeTick[m_b] = m_BadgeTick[m_b] + 1;
				//Slide in, hold, then slide out
				m_x = -m_w+m_BadgeTick[m_b] * 16;
				if(m_BadgeTick[m_b] > 240-m_w/16){
					m_x = -m_w+(240-m_BadgeTick[m_b]) * 16;
					}
				if(m_x > 0){m_x = 0;}
				if(m_BadgeTick[m_b] > 240){
					m_BadgeTick[m_b] = 0;
					}
				p_SetCol(0.0F,0.0F,80.0F,0.8F);
				p_Rect(m_x,bb_.g_jscrh-(m_b+1)*34,160.0F,32.0F);
				p_SetCol(255.0F,255.0F,255.0F,1.0F);
				p_Text(m_x+16,4.0F+(bb_.g_jscrh-(m_b+1)*34),p_BadgeName(m_BadgeGet[m_b]),0.0F,0.0F,0);
				if(m_BadgeGet[m_b] < 64){
					p_SetSize(0.5F,-3717.0F);
					p_DrawImg(80,m_x+(m_w-16),bb_.g_jscrh-(m_b+1)*34+16.0F,m_BadgeGet[m_b]);
					p_SetSize(1.0F,-3717.0F);
				}
			}
		}
		return 0;
	}

	@Override
	public final int p_OnUpdate(){
		//CONTROLS:
		if(bb_.g_isOuya == 0){
			m_but[19] = bb_input.g_KeyHit(416);
			}
		if(bb_.g_isOuya == 1){
			if(bb_input.g_JoyHit(14,0)>0){
				m_but[19]=1;
			}else{
				m_but[19]=0;
			}
		}
		if(bb_input.g_KeyHit(112)!=0){
			bb_.g_DebugMode=1 - bb_.g_DebugMode;
			}
		if(bb_input.g_KeyHit(113)!=0){
			m_ScreenshotMode=1 - m_ScreenshotMode;
			}
		if(bb_input.g_KeyHit(122)!=0){
			p_FullscreenFlip();//FULLSCREEN BUTTON
			}
		if(bb_input.g_KeyHit(432)!=0){
			bb_std_lang.error("");
			}
		//ASYNC EVENTS
		bb_asyncevent.g_UpdateAsyncEvents();
		//MUSIC HANDLING
		if(bb_.g_HasMusicStream==1){if(m_Paused!=0){if(m_J_MusicPlaying==1){bb_audio.g_PauseMusic();}}if(m_Paused==0){if(m_J_MusicPlaying==1){bb_audio.g_ResumeMusic();}}}
		// The guard avoids dividing by zero when two updates fall in the same millisecond. In that
		// case the previous m_fpsu is reused. For example, 16 ms gives 62, which is averaged in at
		// a weight of 1 in 10.
		if((bb_app.g_Millisecs()-m_lmsu) > 0){m_fpsu=1000 / (bb_app.g_Millisecs()-m_lmsu);}m_fpsua=(m_fpsua*9+m_fpsu)/10;m_lmsu=bb_app.g_Millisecs();
		
		//MOUSE/TOUCH CONTROL
		m_mwx=m_mx;m_mwy=m_my;
		float b;
		// The vertical overscan scales by the screen aspect, so overscan 32 on 1920x1080 gives 18.
		b=bb_.g_overscan*((float)bb_app.g_DeviceHeight()/(float)bb_app.g_DeviceWidth());
		m_mx=(int)((bb_input.g_MouseX()-bb_.g_overscan)/m_scaleX);
		m_my=(int)((bb_input.g_MouseY()-b)/m_scaleY);
		// On a fresh press, the previous position is reset to the current one, so no jump is read
		// from the last release point.
		if((m_md)==0){
			if(bb_input.g_MouseDown(0)!=0){
				m_mwx=m_mx;m_mwy=m_my;
			}
		}
		m_mdAll = bb_input.g_MouseDown(0);
		m_mdAll2 = bb_input.g_MouseHit(0);
		for(m_n=0;m_n<=9;m_n=m_n+1){
			m_td[m_n]=0;m_tx[m_n]=-3717;m_ty[m_n]=-3717;
			if(bb_input.g_TouchDown(m_n)!=0){
				m_td[m_n]=1;
				m_tx[m_n]=(int)((bb_input.g_TouchX(m_n)-bb_.g_overscan)/m_scaleX);
				m_ty[m_n]=(int)((bb_input.g_TouchY(m_n)-b)/m_scaleY);
				m_mdAll = 1;
			}
		}
		m_md=bb_input.g_MouseDown(0);
		// Pointer input stays disabled until every pointer is lifted, so the press that closed a
		// box does not act again.
		if(m_mdAll == 0){
			m_mdis=0;
			}
		if(m_mdel>0){m_mdel=m_mdel-1;}
		if(bb_.g_isOuya==1){m_md=0;m_mdAll=0;m_mdis=0;m_mdel=0;}
		// Keys stay disabled until all of these are released.
		if(p_PlayKeyAll(0,1)==0 && p_PlayKeyAll(3,1)==0 && p_PlayKeyAll(5,1)==0 && p_PlayKeyAll(8,1)==0 && p_PlayKeyAll(10,1)==0 && p_PlayKeyAll(11,1)==0 && p_PlayKeyAll(12,1)==0 && p_PlayKeyAll(13,1)==0 && p_PlayKeyAll(14,1)==0 && p_PlayKeyAll(15,1)==0 && p_PlayKeyAll(16,1)==0 && p_PlayKeyAll(17,1)==0 && p_PlayKeyAll(99,1)==0){
			m_kdis=0;
		}
		// Key 99 closes credits and badges only. Options stays open and keeps input disabled
		// below.
		if((m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0) && m_GameMode==1 && (m_CreditsOn ==1 || m_OptionsOn ==1 || m_BadgesOn ==1)){
			m_CreditsOn = 0;
			m_BadgesOn = 0;
			m_kdis=1;
			m_mdis=1;
		}
		if(m_OptionsOn ==1){
			m_kdis=1;
			m_mdis=1;
		}
		if(m_J_Loader==0){
			//SCREEN LOGIC
			if(m_GameMode==1){p_Menu();}//MENU
			else if(m_GameMode==2){p_LoadMenu();p_PlaySFX(96,1.0F,1.0F,0.0F);m_GameMode=1;}//MENU LOAD
			else if(m_GameMode==4){p_OuyaQuit();}//OUYA QUIT
			else if(m_GameMode==5){p_WaitStart(0);}//WAIT
			else if(m_GameMode==10){if(m_Paused==0){p_Game();}p_InGame();}//IN GAME
			else if(m_GameMode==11){p_LoadGame();}//LOAD IN GAME
			if(m_GameMode==10){if(m_EndofGame>0){p_GameOver();}}
			if(m_GameMode==1){p_GameOver();}
			if(m_GameMode==2){p_GameOver();}
			//Credits menu
			if(m_GameMode==1){
				if(m_CreditsOn ==1 || m_CreditsIn > 0){p_CreditBox();}
			}
			// The box keeps drawing while this counts from 30 back to 0.
			if(m_CreditsOn ==0 && m_CreditsIn > 0){
				m_CreditsIn=m_CreditsIn-1;
			}
			if(m_CreditsOn ==1 && m_CreditsIn < 30){
				m_CreditsIn=m_CreditsIn+1;
			}
			//Options menu
			if(m_OptionsOn ==1 || m_OptionsIn > 0){p_OptionBox();}
			if(m_OptionsOn ==0 && m_OptionsIn > 0){m_OptionsIn=m_OptionsIn-1;}
			if(m_OptionsOn ==1 && m_OptionsIn < 30){m_OptionsIn=m_OptionsIn+1;}
			//Badges menu
			if(m_BadgesOn ==0 && m_BadgesIn > 0){
				// The badges panel eases in and out by 1/16 of the remaining distance each frame.
				// It snaps once within 4 px, because this approach alone never lands exactly on
				// the target.
				m_BadgesIn=m_BadgesIn - ((m_BadgesIn-0) / 16.0F);
				if(m_BadgesIn < 4){m_BadgesIn=0;}
			}
			int i2=140;
			if(m_BadgesOn ==1 && m_BadgesIn < bb_.g_jscrw-i2){
				m_BadgesIn=m_BadgesIn - ((m_BadgesIn-(bb_.g_jscrw-i2)) / 16.0F);
				if(bb_math.g_Abs2(m_BadgesIn-(bb_.g_jscrw-i2)) < 4.0F){
					m_BadgesIn=bb_.g_jscrw-i2;
				}
			}
		}
		if(m_J_Loader > 0){
			p_Loader();
			}
		//iCade key pairs: press sets 2, release sets 0
		if(bb_.g_iCadeControls==1){
			// Drains every queued character until GetChar returns 0. Each button has one letter
			// that presses it and another that releases it.
			do{
				m_a=bb_input.g_GetChar();
				if(m_a>0){
					
					String k2=String.valueOf((char)m_a);
					if(k2.compareTo("W")==0 || k2.compareTo("w")==0){
						m_but[0]=2;
						}else if(k2.compareTo("E")==0 || k2.compareTo("e")==0){
							m_but[0]=0;
						}else if(k2.compareTo("X")==0 || k2.compareTo("x")==0){
							m_but[8]=2;
						}else if(k2.compareTo("Z")==0 || k2.compareTo("z")==0){
							m_but[8]=0;
						}else if(k2.compareTo("A")==0 || k2.compareTo("a")==0){
							m_but[3]=2;
						}else if(k2.compareTo("Q")==0 || k2.compareTo("q")==0){
							m_but[3]=0;
						}else if(k2.compareTo("D")==0 || k2.compareTo("d")==0){
							m_but[5]=2;
						}else if(k2.compareTo("C")==0 || k2.compareTo("c")==0){
							m_but[5]=0;
						}else if(k2.compareTo("Y")==0 || k2.compareTo("y")==0){
							m_but[13]=2;
						}else if(k2.compareTo("T")==0 || k2.compareTo("t")==0){
							m_but[13]=0;
						}else if(k2.compareTo("U")==0 || k2.compareTo("u")==0){
							m_but[14]=2;
						}else if(k2.compareTo("F")==0 || k2.compareTo("f")==0){
							m_but[14]=0;
						}else if(k2.compareTo("I")==0 || k2.compareTo("i")==0){
							m_but[15]=2;
						}else if(k2.compareTo("M")==0 || k2.compareTo("m")==0){
							m_but[15]=0;
						}else if(k2.compareTo("O")==0 || k2.compareTo("o")==0){
							m_but[16]=2;
						}else if(k2.compareTo("G")==0 || k2.compareTo("g")==0){
							m_but[16]=0;
						}else if(k2.compareTo("H")==0 || k2.compareTo("h")==0){
							m_but[10]=2;
						}else if(k2.compareTo("R")==0 || k2.compareTo("r")==0){
							m_but[10]=0;
						}else if(k2.compareTo("J")==0 || k2.compareTo("j")==0){
							m_but[11]=2;
						}else if(k2.compareTo("N")==0 || k2.compareTo("n")==0){
							m_but[11]=0;
						}else if(k2.compareTo("K")==0 || k2.compareTo("k")==0){
							m_but[12]=2;
						}else if(k2.compareTo("P")==0 || k2.compareTo("p")==0){
							m_but[12]=0;
						}else if(k2.compareTo("L")==0 || k2.compareTo("l")==0){
							m_but[17]=2;
						}else if(k2.compareTo("V")==0 || k2.compareTo("v")==0){
							m_but[17]=0;
						}
					}
				}while(!(m_a==0));
		}
		// Values of 1 come from the on-screen buttons and last until the next update clears them
		// here. Values of 2 come from iCade presses and persist until their release letter
		// arrives.
		for(m_n=0;m_n<=18;m_n=m_n+1){
			if(m_but[m_n]==1){m_but[m_n]=0;}
		}
		if(bb_.g_OnScreenControls==1 && m_GameMode > 5 && bb_.g_iCadeControls==0){
			// The pad is kept at least 32 px from the edges, with its size from 0.8 to 2.5.
			if(m_Set[10]<32){m_Set[10]=32;}
			if(m_Set[10]>bb_.g_jscrw-32.0F){m_Set[10]=(int)(bb_.g_jscrw-32.0F);}
			if(m_Set[11]<32){m_Set[11]=32;}
			if(m_Set[11]>bb_.g_jscrh-32.0F){m_Set[11]=(int)(bb_.g_jscrh-32.0F);}
			if(m_Set[12]<8){m_Set[12]=8;}
			if(m_Set[12]>25){m_Set[12]=25;}
			m_DPadX=m_Set[10];
			// m_Set[11] is stored as a distance from the bottom edge.
			m_DPadY=(int)(bb_.g_jscrh-m_Set[11]);
			m_DPadZ=(float)(m_Set[12])/10;
			p_ResetDraw();
			p_SetCol(255.0F,255.0F,255.0F,0.6F);
			p_SetSize(m_DPadZ,-3717.0F);
			if(p_Button(94,m_DPadX-32.0F*m_DPadZ,m_DPadY,4)!=0){
				if(m_Paused==0){
					m_but[3]=1;
					}
				}
			if(p_Button(94,m_DPadX,m_DPadY-32.0F*m_DPadZ,1)!=0){
				if(m_Paused==0){
					m_but[0]=1;
					}
				}
			if(p_Button(94,m_DPadX,m_DPadY+32.0F*m_DPadZ,9)!=0){
				if(m_Paused==0){
					m_but[8]=1;
					}
				}
			if(p_Button(94,m_DPadX+32.0F*m_DPadZ,m_DPadY,6)!=0){
				if(m_Paused==0){
					m_but[5]=1;
					}
				}
			p_DrawImg(94,m_DPadX,m_DPadY,5.0F);
			//While paused the pad can be moved by dragging and resized with two fingers
			if(m_Paused>0){
				p_SetSize(3.0F,-3717.0F);
				// Dragging moves the pad only while a single finger is down.
				if(p_Button0(94,m_DPadX,m_DPadY,0)!=0 && m_td[1]==0){
					m_Set[10]=m_tx[0];
					m_Set[11]=(int)(bb_.g_jscrh-m_ty[0]);
					}
				if(m_td[1]==0){m_e=0;m_f=0;}
				// In a two-finger pinch, m_d is minus the finger gap over 16. m_e marks that m_f
				// holds last frame's value, so the first pinch frame only records it. A gap going
				// from 160 to 192 takes m_d from -10 to -12, and m_Set[12] grows by 2, or 0.2
				// scale.
				if(m_td[0]!=0 && m_td[1]!=0){
					m_d=m_tx[0]-m_tx[1];
					if(m_tx[1] < m_tx[0]){m_d=m_tx[1]-m_tx[0];}
					m_d=m_d/16;
					if(m_e==1){m_Set[12]=m_Set[12]-(m_d-m_f);}
					m_f=m_d;
					m_e=1;
				}
			}
			p_SetSize(1.5F*m_DPadZ,-3717.0F);
			// These buttons mirror the pad's position on the opposite side.
			if(p_Button(94,bb_.g_jscrw-(m_DPadX-24.0F*m_DPadZ),m_DPadY-24.0F*m_DPadZ,0)!=0){
				m_but[10]=1;
			}
			if(p_Button(94,bb_.g_jscrw-(m_DPadX+24.0F*m_DPadZ),m_DPadY+24.0F*m_DPadZ,0)!=0){
				m_but[11]=1;
			}
		}
		//ACCELEROMETER CONTROLS:
		if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){
		p_ResetDraw();
		p_SetSize(1.5F,-3717.0F);
		p_SetCol(255.0F,255.0F,255.0F,0.8F);
		// Tilt is measured against the level captured by the calibrate button. The smoothed value
		// closes a quarter of the gap each frame and snaps within 0.005.
		m_J_AX=-(m_J_AX_Level-bb_input.g_AccelX());
		m_J_AY=-(m_J_AY_Level-bb_input.g_AccelY());
		m_J_AXU-=((m_J_AXU-m_J_AX)/4.0F);
		m_J_AYU-=((m_J_AYU-m_J_AY)/4.0F);
		if(bb_math.g_Abs2(m_J_AXU-m_J_AX)<0.005F){m_J_AXU=m_J_AX;}
		if(bb_math.g_Abs2(m_J_AYU-m_J_AY)<0.005F){m_J_AYU=m_J_AY;}
		if(p_Button(97,24.0F,bb_.g_jscrh-24.0F,7)!=0){
			m_J_AX_Level=bb_input.g_AccelX();
			m_J_AY_Level=bb_input.g_AccelY();
		}
		p_SetCol(100.0F,255.0F,100.0F,0.6F);
		p_SetSize(1.0F,-3717.0F);
		p_Oval(24.0F+m_J_AXU*20.0F,bb_.g_jscrh-24.0F+m_J_AYU*20.0F,4.0F,4.0F);
		}
		if(bb_.g_iCadeControls==1){
			m_J_AX=0;
			m_J_AY=0;
			m_J_AXU=0;
			m_J_AYU=0;
		}
		//DEBUG INFO:
		if(bb_.g_DebugMode==1 && m_GameMode!=5){
			p_ResetDraw();
			if(bb_.g_AccelerometerControls==1 && bb_.g_iCadeControls==0){p_Text(16.0F,0.5F*bb_.g_jscrh,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0F,0.0F,0);}
			if(bb_.g_AccelerometerControls==0 || bb_.g_iCadeControls==1){p_Text(16.0F,bb_.g_jscrh-16.0F,String.valueOf(m_fpsra)+":"+String.valueOf(m_scaleX)+","+String.valueOf(m_scaleY),0.0F,0.0F,0);}
		}
		p_ShowBadges();
		return 0;
	}
	
	@Override
	public final void p_OnHttpRequestComplete(c_HttpRequest t_req){
		if(t_req==m_get_req){
			bb_std_lang.print("Http GET complete! "+String.valueOf(t_req.p_Status()));
			m_GotURL=1;
			m_URLData=t_req.p_ResponseText();
			// This is set only on a non-empty response and is never cleared here.
			if(m_URLData.compareTo("")!=0){bb_.g_J_On_Able=1;}
		}
	}
	
}
