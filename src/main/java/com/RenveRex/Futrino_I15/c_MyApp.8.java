package com.RenveRex.Futrino_I15;

	/**
	 * game state lives in flat arrays: m_grid holds 32x32 rooms of 16x12 tiles at 10 ints per tile
	 * (1920 per room), m_obj holds slots of 10 floats, m_plr holds the character's values at fixed
	 * indices.
	 */
	class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_KeyPadMouse=0;
	int m_MenuSelect=0;
	float m_MenuScrollAim=0.0f;
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[55550];
	int m_b=0;
	int m_h=0;
	int m_r=0;
	int m_a=0;
	int m_ScreenshotMode=0;
	int m_kdis=0;
	int m_t=0;
	int m_s=0;
	int m_m=0;
	int m_y=0;
	int m_x=0;
	int m_e=0;
	int m_d=0;
	int m_u=0;
	float[] m_plr=new float[512];
	int m_Score=0;
	int m_Dead=0;
	float m_scrx=0.0f;
	float m_aimx=0.0f;
	float m_scry=0.0f;
	float m_aimy=0.0f;
	float m_gbz=31.0f;
	float m_ControlX=0.0f;
	float m_ControlY=0.0f;
	int m_RoomID=0;
	int[] m_grid=new int[2006000];
	int m_i=0;
	float[] m_obj=new float[2500];
	int m_f=0;
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	int m_Lives=0;
	int m_Intro=0;
	int m_EndofGame=0;
	int[] m_Mat=new int[100];
	int m_fba=0;
	int m_fbb=0;
	int m_k=0;
	int m_ShowScore=0;
	public final int p_Game(){
		float t_dx=0.0f;
		float t_dy=0.0f;
		p_DoBG((int)(m_plr[(int)(27)]),(int)(m_plr[(int)(28)]),(int)(m_plr[(int)(29)]),0.0f-123);
		// the camera closes a quarter of the gap per frame and snaps once that step would be under
		// 4 px, e.g. a 100 px gap moves 25, then 18.75; any gap under 16 is closed at once.
		t_dx=(m_scrx-m_aimx)/4.0f;
		t_dy=(m_scry-m_aimy)/4.0f;
		if(bb_math.g_Abs2(t_dx)<4.0f){
			t_dx=m_scrx-m_aimx;
		}
		if(bb_math.g_Abs2(t_dy)<4.0f){
			t_dy=m_scry-m_aimy;
		}
		m_scrx-=t_dx;
		m_scry-=t_dy;
		// leaving rooms 1..30 on either axis starts a death, but only from the alive state, so a
		// running death or exit sequence is not restarted.
		if((m_plr[(int)(11)]<1.0f || m_plr[(int)(11)]>30.0f || m_plr[(int)(12)]<1.0f || m_plr[(int)(12)]>30.0f) && m_Dead==0){
			m_Dead=1;
		}
		m_aimx=m_plr[(int)(13)]-bb_.g_jscrw/2.0f;
		m_aimy=m_plr[(int)(14)]-((bb_.g_jscrh-64.0f)/2.0f+48.0f);
		// the HUD is not drawn in screenshot mode, so the view centres on the full height.
		if(m_ScreenshotMode==1){
			m_aimy=m_plr[(int)(14)]-bb_.g_jscrh/2.0f;
		}
		// a room is 16x12 tiles of m_gbz px and this is its centre, e.g. m_gbz 31 and room column
		// 2 give 2*496+248 = 1240.
		m_plr[(int)(13)]=m_plr[(int)(11)]*(16.0f*m_gbz)+8.0f*m_gbz;
		m_plr[(int)(14)]=m_plr[(int)(12)]*(12.0f*m_gbz)+6.0f*m_gbz;
		p_ResetDraw();
		p_DoStars(t_dx-0.4f,t_dy);
		p_AnalogueControl();
		p_ResetDraw();
		// 32 rooms per row at 1920 ints each; 32*32*1920 = 1966080 fits inside m_grid.
		m_RoomID=(int)((m_plr[(int)(12)]*32.0f+m_plr[(int)(11)])*1920.0f);
		p_ResetDraw();
		p_DrawRoom((int)(m_plr[(int)(11)]),(int)(m_plr[(int)(12)]),1);
		p_Alpha(0.9f);
		p_DrawRoom((int)(m_plr[(int)(11)]-1.0f),(int)(m_plr[(int)(12)]),0);
		p_DrawRoom((int)(m_plr[(int)(11)]+1.0f),(int)(m_plr[(int)(12)]),0);
		p_DrawRoom((int)(m_plr[(int)(11)]),(int)(m_plr[(int)(12)]-1.0f),0);
		p_DrawRoom((int)(m_plr[(int)(11)]),(int)(m_plr[(int)(12)]+1.0f),0);
		p_Alpha(0.7f);
		p_DrawRoom((int)(m_plr[(int)(11)]-1.0f),(int)(m_plr[(int)(12)]-1.0f),0);
		p_DrawRoom((int)(m_plr[(int)(11)]+1.0f),(int)(m_plr[(int)(12)]-1.0f),0);
		p_DrawRoom((int)(m_plr[(int)(11)]-1.0f),(int)(m_plr[(int)(12)]+1.0f),0);
		p_DrawRoom((int)(m_plr[(int)(11)]+1.0f),(int)(m_plr[(int)(12)]+1.0f),0);
		p_ResetDraw();
		m_x=(int)(m_plr[(int)(1)]/m_gbz);
		m_y=(int)(m_plr[(int)(2)]/m_gbz);
		// 512 and 384 are the whole map in tiles, 32 rooms of 16 by 12.
		if(m_x>-1 && m_y>-1 && m_x<512 && m_y<384){
			int t_rx=m_x/16;
			// e.g. tile (35,20) is room column 2, row 1, so RoomID (1*32+2)*1920 = 65280, local
			// tile (3,8) and m_i = 65280 + 131*10 = 66590.
			m_RoomID=(m_y/12*32+t_rx)*1920;
			m_y=m_y%12;
			m_x=m_x%16;
			m_i=m_RoomID+(m_y*16+m_x)*10;
			// ints 5 and 6 of a tile give the room it belongs to, so a mismatch means the
			// character has entered another room.
			if(m_grid[m_i+5]!=m_plr[(int)(11)] || m_grid[m_i+6]!=m_plr[(int)(12)]){
				m_plr[(int)(11)]=(float)(m_grid[m_i+5]);
				m_plr[(int)(12)]=(float)(m_grid[m_i+6]);
				m_m=1;
				// m_m first holds the most enemies to add (1, 2 above type 20, 3 above 40) and is
				// then reused as the loop counter.
				if(m_GameType>20){
					m_m=2;
				}
				if(m_GameType>40){
					m_m=3;
				}
				m_e=p_Rand(0.0f,(float)(m_m));
				// no enemies are added on entering the respawn room stored in m_plr 51 and 52.
				if(m_plr[(int)(11)]!=m_plr[(int)(51)] || m_plr[(int)(12)]!=m_plr[(int)(52)]){
					for(m_m=1;m_m<=m_e;m_m=m_m+1){
						p_AddABad((int)(m_plr[(int)(11)]),(int)(m_plr[(int)(12)]));
					}
				}
			}
		}
		p_ResetDraw();
		if(m_plr[(int)(5)]==-1.0f){
			p_SetSize(-1.0f,1.0f);
		}
		// m_Dead below zero is the exit sequence started once all three keys are delivered; above
		// zero it is the death countdown.
		if(m_Dead<0){
			p_StopTune();
		}
		if(m_Dead>0 && m_Lives<1){
			p_StopTune();
		}
		if(m_Dead!=0){
			m_plr[(int)(101)]=0.0f;
		}
		// while m_plr 101 counts down, the slot at m_plr 103 circles the character at radius 64,
		// turning 8 degrees a frame; when it runs out the slot is freed and 103 set to -1.
		if(m_plr[(int)(101)]>0.0f){
			m_plr[(int)(101)]=m_plr[(int)(101)]-1.0f;
			m_plr[(int)(102)]=m_plr[(int)(102)]+8.0f;
			m_i=(int)(m_plr[(int)(103)]);
			m_obj[m_i]=3.0f;
			m_obj[m_i+1]=m_plr[(int)(1)]+(float)Math.sin(m_plr[(int)(102)]*bb_std_lang.D2R)*64.0f;
			m_obj[m_i+2]=m_plr[(int)(2)]-(float)Math.cos(m_plr[(int)(102)]*bb_std_lang.D2R)*64.0f;
			p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],3,p_Rand(0.0f,9.0f),0.0f,0.0f);
			m_obj[m_i+3]=0.0f;
			m_obj[m_i+4]=0.0f;
			m_obj[m_i+5]=m_plr[(int)(102)];
			m_obj[m_i+6]=0.0f;
			m_obj[m_i+7]=2.0f;
			m_obj[m_i+8]=0.0f;
			m_obj[m_i+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
			if(m_plr[(int)(101)]<1.0f){
				m_obj[m_i]=0.0f;
				m_plr[(int)(103)]=-1.0f;
			}
		}
		if(m_Dead==0 && m_Intro==0){
			p_DrawImg(1,m_plr[(int)(1)]-m_scrx,m_plr[(int)(2)]-m_scry,0.0f);
		}
		if(m_Intro>0){
			m_Intro--;
			if(m_Intro>16){
				m_n=0;
				while(m_n<=2){
					// while m_Intro is above 16, three particles 120 degrees apart are thrown at
					// radius 200 - m_Intro, so the ring widens as the intro runs.
					m_r=m_n*120+bb_app.g_Millisecs()/3;
					m_d=100-m_Intro+100;
					p_ThrowParticle(m_plr[(int)(1)]+(float)Math.sin(m_r*bb_std_lang.D2R)*((float)(m_d)),m_plr[(int)(2)]-(float)Math.cos(m_r*bb_std_lang.D2R)*((float)(m_d)),1,4,(float)(m_r+180),2.0f);
					m_n+=1;
				}
			}
			// every particle's velocity is reversed and scaled by 1.4 to 1.8; the loop reaches
			// index 250*10+8 = 2508, inside m_Part.
			if(m_Intro==3){
				m_n=0;
				while(m_n<=m_MostParticles){
					m_Part[m_n*10+3]=0.0f-m_Part[m_n*10+3]*bb_random.g_Rnd2(1.4f,1.8f);
					m_Part[m_n*10+4]=0.0f-m_Part[m_n*10+4]*bb_random.g_Rnd2(1.4f,1.8f);
					m_Part[m_n*10+8]=p_Rand(4.0f,6.0f);
					m_n+=1;
				}
			}
			m_t=m_GameType%5;
			// reached only on the frame m_Intro drops to 0, so the tune for m_GameType % 5 starts
			// once.
			if(m_Intro==0){
				if(m_t==0){
					p_PlayTune("Robust",1);
				}
				if(m_t==1){
					p_PlayTune("Trying",1);
				}
				if(m_t==2){
					p_PlayTune("Unknown",1);
				}
				if(m_t==3){
					p_PlayTune("Versatile",1);
				}
				if(m_t==4){
					p_PlayTune("Xeroxed",1);
				}
			}
		}
		// the character rises, as its vertical speed only falls and is kept at or below 0; after
		// 90 frames the game ends once and the menu moves on one entry of 32 px.
		if(m_Dead<0){
			m_Dead--;
			m_plr[(int)(2)]=m_plr[(int)(2)]+m_plr[(int)(4)];
			m_plr[(int)(4)]=m_plr[(int)(4)]-0.25f;
			if(m_plr[(int)(4)]>0.0f){
				m_plr[(int)(4)]=0.0f;
			}
			p_ThrowParticle(m_plr[(int)(1)],m_plr[(int)(2)],p_Rand(1.0f,2.0f),p_Rand(3.0f,5.0f),0.5f*(float)Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R),bb_random.g_Rnd2(3.0f,8.0f));
			p_ThrowParticle(m_plr[(int)(53)]+p_Rand(0.0f-m_gbz*2.0f,m_gbz*2.0f),m_plr[(int)(54)]+m_gbz,1,p_Rand(3.0f,5.0f),0.0f,bb_random.g_Rnd2(2.0f,6.0f));
			if(m_Dead<0-90 && m_EndofGame==0){
				m_EndofGame=1;
				m_MenuSelect++;
				m_MenuScrollAim=0.0f-m_MenuSelect*32.0f;
			}
		}
		if(m_Dead>0){
			m_Dead++;
			p_ThrowParticle(m_plr[(int)(1)],m_plr[(int)(2)],p_Rand(1.0f,2.0f),p_Rand(1.0f,2.0f),90.0f*(float)Math.sin(bb_app.g_Millisecs()*bb_std_lang.D2R),3.0f);
			// after 60 frames a life is lost; carried keys (state 1) go back into the map,
			// delivered keys (2) stay, and the character returns to the checkpoint in m_plr 51 to
			// 54.
			if(m_Dead>0+60){
				m_Lives--;
				if(m_Lives>0){
					if(m_plr[(int)(60)]==1.0f){
						p_PutAround((int)(m_plr[(int)(1)]),(int)(m_plr[(int)(2)]-1.0f),44);
						m_plr[(int)(60)]=0.0f;
					}
					if(m_plr[(int)(70)]==1.0f){
						p_PutAround((int)(m_plr[(int)(1)]+1.0f),(int)(m_plr[(int)(2)]+1.0f),45);
						m_plr[(int)(70)]=0.0f;
					}
					if(m_plr[(int)(80)]==1.0f){
						p_PutAround((int)(m_plr[(int)(1)]+1.0f),(int)(m_plr[(int)(2)]+1.0f),46);
						m_plr[(int)(80)]=0.0f;
					}
					m_plr[(int)(11)]=m_plr[(int)(51)];
					m_plr[(int)(12)]=m_plr[(int)(52)];
					m_plr[(int)(3)]=0.0f;
					m_plr[(int)(4)]=0.0f;
					m_plr[(int)(1)]=m_plr[(int)(53)];
					m_plr[(int)(2)]=m_plr[(int)(54)];
					m_Dead=0;
				}
				// with no lives m_Dead is not cleared, so this branch runs on every later frame
				// and m_Lives keeps falling; the HUD clamps it to 0.
				if(m_Lives<1){
					m_EndofGame=1;
				}
			}
		}
		// facing changes only beyond 0.25, so a slightly off-centre stick keeps it.
		if(m_ControlX< -0.25f){
			m_plr[(int)(5)]=-1.0f;
		}
		if(m_ControlX>0.25f){
			m_plr[(int)(5)]=1.0f;
		}
		m_plr[(int)(3)]=m_plr[(int)(3)]+m_ControlX;
		// horizontal speed is capped at 8 and, with the stick under 0.2, decays by 0.5 a frame
		// without crossing zero.
		m_s=8;
		if(m_plr[(int)(3)]< -m_s){
			m_plr[(int)(3)]= -m_s;
		}
		if(m_plr[(int)(3)]>m_s){
			m_plr[(int)(3)]=m_s;
		}
		if(bb_math.g_Abs2(m_ControlX)<0.2f){
			if(m_plr[(int)(3)]<0.0f){
				m_plr[(int)(3)]=m_plr[(int)(3)]+0.5f;
				if(m_plr[(int)(3)]>0.0f){
					m_plr[(int)(3)]=0.0f;
				}
			}
			if(m_plr[(int)(3)]>0.0f){
				m_plr[(int)(3)]=m_plr[(int)(3)]-0.5f;
				if(m_plr[(int)(3)]<0.0f){
					m_plr[(int)(3)]=0.0f;
				}
			}
		}
		// pushing up adds 1 of upward speed, anything else adds 0.35 of gravity, and exactly -0.2
		// gets neither; speed is kept in -6..5.
		if(m_ControlY< -0.2f){
			m_plr[(int)(4)]=m_plr[(int)(4)]-1.0f;
		}
		if(m_ControlY>-0.2f){
			m_plr[(int)(4)]=m_plr[(int)(4)]+0.35f;
		}
		if(m_plr[(int)(4)]< -6.0f){
			m_plr[(int)(4)]= -6.0f;
		}
		if(m_plr[(int)(4)]>5.0f){
			m_plr[(int)(4)]=5.0f;
		}
		p_GetMatrix((int)(m_plr[(int)(1)]),(int)(m_plr[(int)(2)]),0);
		// offsets from the tile centre; a wall stops motion only once the character is past the
		// centre towards it, e.g. m_gbz 31 and x 70 give 8 - 15.5 = -7.5, so a left wall stops
		// leftward motion.
		float t_ox=m_plr[(int)(1)]%m_gbz-m_gbz*0.5f;
		float t_oy=m_plr[(int)(2)]%m_gbz-m_gbz*0.5f;
		// m_Mat 4, 6, 2 and 8 block left, right, up and down; 5 is the tile itself.
		if(p_isSolid(m_Mat[4])!=0 && m_plr[(int)(3)]<0.0f && t_ox<0.0f){
			m_plr[(int)(3)]=0.0f;
		}
		if(p_isSolid(m_Mat[6])!=0 && m_plr[(int)(3)]>0.0f && t_ox>0.0f){
			m_plr[(int)(3)]=0.0f;
		}
		if(p_isSolid(m_Mat[2])!=0 && m_plr[(int)(4)]<0.0f && t_oy<0.0f){
			m_plr[(int)(4)]=0.0f;
		}
		if(p_isSolid(m_Mat[8])!=0 && m_plr[(int)(4)]>0.0f && t_oy>0.0f){
			m_plr[(int)(4)]=0.0f;
			// tiles 111..119 underfoot take every carried key at 50 each, with one sound for all;
			// all three delivered starts the exit with 250 more.
			if(m_Mat[8]>110 && m_Mat[8]<120){
				m_i=0;
				if(m_plr[(int)(60)]==1.0f){
					m_plr[(int)(60)]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_plr[(int)(70)]==1.0f){
					m_plr[(int)(70)]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_plr[(int)(80)]==1.0f){
					m_plr[(int)(80)]=2.0f;
					m_i=1;
					m_Score+=50;
				}
				if(m_i==1){
					p_PlaySFX(6,1.0f,1.0f,0.0f);
				}
				if(m_plr[(int)(60)]==2.0f && m_plr[(int)(70)]==2.0f && m_plr[(int)(80)]==2.0f && m_Dead==0){
					m_Dead=-1;
					p_PlaySFX(4,1.0f,1.0f,0.0f);
					m_Score+=250;
				}
			}
		}
		p_ResetDraw();
		if(p_isCol((int)(m_plr[(int)(1)]),(int)(m_plr[(int)(2)]))==0 && m_Dead==0){
			m_Dead=1;
		}
		if(m_Dead==0 && m_Intro==0){
			// movement comes after the checks above zeroed blocked speeds, at half the speed per
			// frame.
			m_plr[(int)(1)]=m_plr[(int)(1)]+m_plr[(int)(3)]*0.5f;
			m_plr[(int)(2)]=m_plr[(int)(2)]+m_plr[(int)(4)]*0.5f;
		}
		m_f=p_FreeSlot();
		// releasing both key and on-screen button clears the cooldown so the next press fires at
		// once; held, it fires every 15 frames.
		if(p_PlayKey(10,1,0)==0 && m_fba==0){
			m_plr[(int)(31)]=0.0f;
		}
		m_plr[(int)(31)]=m_plr[(int)(31)]-1.0f;
		// the p_FreeSlot result is used directly as an m_obj offset, so it is the first index of a
		// slot; -1 means none.
		if((p_PlayKey(10,1,0)!=0 || m_fba==1) && m_f>-1 && m_plr[(int)(31)]<1.0f && m_kdis==0 && m_Dead==0 && m_Intro==0){
			m_plr[(int)(31)]=15.0f;
			p_PlaySFX(2,1.0f,1.0f,0.0f);
			// slot fields: 0 type, 1-2 position, 3-4 velocity, 5 angle, 6 spin, 7 power or health,
			// 8 timer, 9 room key row*32+col.
			m_obj[m_f]=1.0f;
			m_obj[m_f+1]=m_plr[(int)(1)];
			m_obj[m_f+2]=m_plr[(int)(2)];
			m_obj[m_f+3]=8.0f;
			if(m_plr[(int)(5)]==-1.0f){
				m_obj[m_f+3]=-8.0f;
			}
			m_obj[m_f+4]=0.0f;
			m_obj[m_f+5]=0.0f;
			m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
			m_obj[m_f+7]=1.0f;
			m_obj[m_f+8]=0.0f;
			m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
		}
		if(p_PlayKey(11,1,0)==0 && m_fbb==0){
			m_plr[(int)(32)]=0.0f;
		}
		// m_plr 32 latches so each press uses one charge; it clears only when key and button are
		// both up.
		if((p_PlayKey(11,1,0)!=0 || m_fbb==1) && m_plr[(int)(32)]==0.0f && m_kdis==0 && m_Dead==0 && m_Intro==0){
			m_plr[(int)(32)]=1.0f;
			if(m_plr[(int)(17)]>0.0f && m_plr[(int)(18)]>0.0f && m_plr[(int)(17)]!=54.0f){
				m_f=p_FreeSlot();
				if(m_f>0){
					m_plr[(int)(18)]=m_plr[(int)(18)]-1.0f;
					p_PlaySFX((int)(m_plr[(int)(17)]+100.0f),1.0f,1.0f,0.0f);
					m_obj[m_f]=m_plr[(int)(17)];
					m_obj[m_f+1]=m_plr[(int)(1)];
					m_obj[m_f+2]=m_plr[(int)(2)];
					m_obj[m_f+3]=4.0f;
					if(m_plr[(int)(5)]==-1.0f){
						m_obj[m_f+3]=-4.0f;
					}
					m_obj[m_f+4]=0.0f;
					m_obj[m_f+5]=0.0f;
					m_obj[m_f+6]=0.0f;
					// index 8 is the fuse in frames; 49 stays put, 50 is thrown 1.5x faster with a
					// lift of -2, 51 and 52 stay put for 180 and 90 frames.
					m_obj[m_f+8]=90.0f;
					if(m_plr[(int)(17)]==49.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*0.0f;
					}
					if(m_plr[(int)(17)]==50.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*1.5f;
						m_obj[m_f+4]=-2.0f;
					}
					if(m_plr[(int)(17)]==51.0f){
						m_obj[m_f+3]=0.0f;
						m_obj[m_f+4]=0.0f;
						m_obj[m_f+8]=180.0f;
					}
					if(m_plr[(int)(17)]==52.0f){
						m_obj[m_f+3]=0.0f;
						m_obj[m_f+4]=0.0f;
						m_obj[m_f+8]=90.0f;
					}
					if(m_plr[(int)(17)]==54.0f){
						m_obj[m_f+3]=m_obj[m_f+3]*1.5f;
						m_obj[m_f+4]=0.0f;
					}
					m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
				}
			}
			if(m_plr[(int)(17)]>0.0f && m_plr[(int)(18)]>0.0f && m_plr[(int)(17)]==54.0f){
				m_plr[(int)(18)]=m_plr[(int)(18)]-1.0f;
				p_PlaySFX((int)(m_plr[(int)(17)]+100.0f),1.0f,1.0f,0.0f);
				// 16 columns of two shots, 4 px apart along the facing and 32 px apart vertically,
				// all at speed 12; up to 32 slots, fewer if none are free.
				m_a=0;
				while(m_a<=15){
					m_b=0;
					while(m_b<=1){
						m_f=p_FreeSlot();
						if(m_f>0){
							m_obj[m_f]=1.0f;
							if(m_b==1){
								m_obj[m_f]=2.0f;
							}
							m_obj[m_f+1]=m_plr[(int)(1)]+(float)(m_a)*m_plr[(int)(5)]*4.0f;
							m_obj[m_f+2]=m_plr[(int)(2)]-16.0f;
							m_obj[m_f+3]=12.0f;
							if(m_plr[(int)(5)]==-1.0f){
								m_obj[m_f+3]=-12.0f;
							}
							m_obj[m_f+4]=0.0f;
							if(m_b==1){
								m_obj[m_f+2]=m_obj[m_f+2]+32.0f;
							}
							m_obj[m_f+5]=0.0f;
							m_obj[m_f+6]=0.0f;
							m_obj[m_f+7]=6.0f;
							m_obj[m_f+8]=90.0f;
							m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
						}
						m_b+=1;
					}
					m_a+=1;
				}
			}
		}
		// update and draw every active object slot (10 floats per slot)
		m_n=0;
		// 201 slots use 2010 of the 2500 floats in m_obj.
		while(m_n<=200){
			if(m_obj[m_n*10]>0.0f){
				m_i=m_n*10;
				m_obj[m_i+1]=m_obj[m_i+1]+m_obj[m_i+3];
				m_obj[m_i+2]=m_obj[m_i+2]+m_obj[m_i+4];
				m_obj[m_i+5]=(m_obj[m_i+5]+m_obj[m_i+6])%360.0f;
				p_GetMatrix((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),1);
				p_SetSize(1.0f,1.0f);
				p_SetRot(m_obj[m_i+5]);
				// types 10 and 11 show direction by angle, so they are never mirrored.
				if(m_obj[m_i+3]<0.0f && m_obj[m_i]!=10.0f && m_obj[m_i]!=11.0f){
					p_SetSize(-1.0f,1.0f);
				}
				m_s=(int)(m_obj[m_i]);
				if(m_obj[m_i]==49.0f){
					m_s=49;
					// spins faster as the fuse runs down, e.g. fuse 90 adds 2.5 degrees a frame;
					// in its last 20 frames it bursts 8 shots 45 degrees apart at fuse 12 and 0.
					m_obj[m_i+5]=m_obj[m_i+5]+(120.0f-m_obj[m_i+8])/12.0f;
					if(m_obj[m_i+8]<20.0f && (float)Math.floor(m_obj[m_i+8])%12.0f==0.0f){
						m_e=0;
						while(m_e<=7){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*45*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*45*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*45*bb_std_lang.D2R)*8.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*45*bb_std_lang.D2R)*8.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=3.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==50.0f){
					m_s=50;
					m_obj[m_i+5]=m_obj[m_i+5]+(120.0f-m_obj[m_i+8])/12.0f;
					// falls by 0.2 a frame and goes off early on a solid tile, bursting 16 shots
					// 22.5 degrees apart.
					m_obj[m_i+4]=m_obj[m_i+4]+0.2f;
					if(p_isSolid(m_Mat[5])!=0){
						m_obj[m_i+8]=0.0f;
					}
					if(m_obj[m_i+8]<1.0f){
						m_e=0;
						while(m_e<=15){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*22.5f*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*22.5f*bb_std_lang.D2R)*24.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*22.5f*bb_std_lang.D2R)*6.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*22.5f*bb_std_lang.D2R)*6.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=2.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==51.0f){
					m_s=51;
					m_obj[m_i+5]=m_obj[m_i+5]+8.0f;
					m_u=-1;
					m_k=0;
					m_t=0;
					m_e=0;
					// m_u ends as the highest-indexed enemy of types 8..47; any enemy within 15 px
					// ends the tracker and loses 3 health.
					while(m_e<=200){
						if(m_obj[m_e*10]>7.0f && m_obj[m_e*10]<48.0f){
							m_u=m_e*10;
							if(bb_math.g_Abs2(m_obj[m_i+1]-m_obj[m_u+1])<15.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_obj[m_u+2])<15.0f){
								m_obj[m_i+8]=0.0f;
								m_k=1;
								m_obj[m_u+7]=m_obj[m_u+7]-3.0f;
							}
						}
						m_e+=1;
					}
					if(m_u>0){
						if(m_obj[m_u+1]<m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]-bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+1]>m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]+bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+2]<m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]-bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_u+2]>m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]+bb_random.g_Rnd2(0.4f,0.5f);
						}
						if(m_obj[m_i+3]< -6.0f){
							m_obj[m_i+3]= -6.0f;
						}
						if(m_obj[m_i+3]>6.0f){
							m_obj[m_i+3]=6.0f;
						}
						if(m_obj[m_i+4]< -6.0f){
							m_obj[m_i+4]= -6.0f;
						}
						if(m_obj[m_i+4]>6.0f){
							m_obj[m_i+4]=6.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+1]-m_obj[m_u+1])<15.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_obj[m_u+2])<15.0f){
							m_obj[m_i+8]=0.0f;
							m_k=1;
						}
					}
					if(m_k==1){
						p_PlaySFX(14,1.0f,0.3f,0.0f);
						m_k=0;
					}
					if(m_obj[m_i+8]<1.0f){
						m_e=0;
						while(m_e<=3){
							m_f=p_FreeSlot();
							if(m_f>-1){
								m_obj[m_f]=1.0f;
								m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*90*bb_std_lang.D2R)*20.0f;
								m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*90*bb_std_lang.D2R)*20.0f;
								m_obj[m_f+3]=(float)Math.sin(m_e*90*bb_std_lang.D2R)*10.0f;
								m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*90*bb_std_lang.D2R)*10.0f;
								m_obj[m_f+5]=0.0f;
								m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
								m_obj[m_f+7]=1.0f;
								m_obj[m_f+8]=0.0f;
								m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
							}
							m_e+=1;
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				if(m_obj[m_i]==52.0f){
					m_s=52;
					m_obj[m_i+5]=m_obj[m_i+5]+8.0f;
					// fires along its current angle every 8 frames of fuse, at speed 12 with power
					// 6.
					if((float)Math.floor(m_obj[m_i+8])%8.0f==0.0f){
						m_e=(int)(m_obj[m_i+5]);
						m_f=p_FreeSlot();
						if(m_f>-1){
							p_PlaySFX(8,1.0f,1.0f,0.0f);
							m_obj[m_f]=1.0f;
							m_obj[m_f+1]=m_obj[m_i+1]+(float)Math.sin(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+2]=m_obj[m_i+2]-(float)Math.cos(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+3]=(float)Math.sin(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+4]=0.0f-(float)Math.cos(m_e*bb_std_lang.D2R)*12.0f;
							m_obj[m_f+5]=0.0f;
							m_obj[m_f+6]=p_Rand(-8.0f,8.0f);
							m_obj[m_f+7]=6.0f;
							m_obj[m_f+8]=0.0f;
							m_obj[m_f+9]=m_plr[(int)(12)]*32.0f+m_plr[(int)(11)];
						}
					}
					if(m_obj[m_i+8]<1.0f){
						m_obj[m_i]=0.0f;
					}
				}
				p_DrawImg(1,m_obj[m_i+1]-m_scrx,m_obj[m_i+2]-m_scry,(float)(m_s));
				// timers stop at 0, so below 1 means expired.
				if(m_obj[m_i+8]>0.0f){
					m_obj[m_i+8]=m_obj[m_i+8]-1.0f;
				}
				// types 8..23 are enemies; a shot within 0.75 tile (23.25 px at m_gbz 31) is used
				// up and scores 5, and only once the enemy's timer has expired does it cost health
				// equal to its power (at least 1) and score 5 more.
				if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f){
					m_e=0;
					while(m_e<=200){
						if(m_obj[m_e*10]>0.0f && m_obj[m_e*10]<8.0f && bb_math.g_Abs2(m_obj[m_e*10+1]-m_obj[m_i+1])<m_gbz*0.75f && bb_math.g_Abs2(m_obj[m_e*10+2]-m_obj[m_i+2])<m_gbz*0.75f && m_obj[m_i+7]>0.0f){
							m_obj[m_e*10]=0.0f;
							m_Score+=5;
							m_t=(int)(m_obj[m_e*10+7]);
							if(m_t<1){
								m_t=1;
							}
							if(m_obj[m_i+8]<1.0f){
								m_obj[m_i+7]=m_obj[m_i+7]-(float)(m_t);
								m_Score+=5;
							}
							m_f=0;
							while(m_f<=2){
								p_ThrowParticle(m_obj[m_e*10+1],m_obj[m_e*10+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
								m_f+=1;
							}
							p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						}
						m_e+=1;
					}
					if(m_obj[m_i+7]<1.0f){
						p_PlaySFX(p_Rand(0.0f,3.0f)+10,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						m_obj[m_i]=0.0f;
						m_f=0;
						while(m_f<=4){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
							m_f+=1;
						}
					}
				}
				if(m_obj[m_i]==8.0f){
					// when stopped with its timer expired, type 8 picks one of four directions at
					// speed 2 and stops at any wall ahead.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f && m_obj[m_i+8]<1.0f){
						m_d=p_Rand(1.0f,4.0f);
						if(m_d==1){
							m_obj[m_i+4]= -2.0f;
						}
						if(m_d==2){
							m_obj[m_i+3]=2.0f;
						}
						if(m_d==3){
							m_obj[m_i+4]=2.0f;
						}
						if(m_d==4){
							m_obj[m_i+3]= -2.0f;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				// type 9 drifts toward the character by 0.01..0.05 per axis up to 2, eases its
				// spin a sixteenth toward vx+vy, and bounces off walls.
				if(m_obj[m_i]==9.0f){
					if(m_obj[m_i+8]<1.0f){
						if(m_plr[(int)(1)]<m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]-bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[(int)(1)]>m_obj[m_i+1]){
							m_obj[m_i+3]=m_obj[m_i+3]+bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[(int)(2)]<m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]-bb_random.g_Rnd2(0.01f,0.05f);
						}
						if(m_plr[(int)(2)]>m_obj[m_i+2]){
							m_obj[m_i+4]=m_obj[m_i+4]+bb_random.g_Rnd2(0.01f,0.05f);
						}
						m_s=2;
						m_obj[m_i+6]=m_obj[m_i+6]-(m_obj[m_i+6]-(m_obj[m_i+3]+m_obj[m_i+4]))/16.0f;
						if(m_obj[m_i+3]< -m_s){
							m_obj[m_i+3]= -m_s;
						}
						if(m_obj[m_i+3]>m_s){
							m_obj[m_i+3]=m_s;
						}
						if(m_obj[m_i+4]< -m_s){
							m_obj[m_i+4]= -m_s;
						}
						if(m_obj[m_i+4]>m_s){
							m_obj[m_i+4]=m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+3]=0.0f-m_obj[m_i+3];
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+3]=0.0f-m_obj[m_i+3];
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+4]=0.0f-m_obj[m_i+4];
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+4]=0.0f-m_obj[m_i+4];
					}
				}
				if(m_obj[m_i]==10.0f){
					if(m_obj[m_i+8]<1.0f){
						m_s=2;
					}
					m_s=2;
					// stopped, type 10 turns 30 degrees a frame through 0..330 and sets off at 2
					// on reaching 0, 90, 180 or 270; at a wall it undoes the step and stops.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+5]=m_obj[m_i+5]+30.0f;
						if(m_obj[m_i+5]>350.0f){
							m_obj[m_i+5]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-0.0f)<10.0f){
							m_obj[m_i+3]=m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-90.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=m_s;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-180.0f)<10.0f){
							m_obj[m_i+3]= -m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-270.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]= -m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				if(m_obj[m_i]==11.0f){
					if(m_obj[m_i+8]<1.0f){
						m_s=2;
					}
					m_s=2;
					// turns the other way, and each heading maps to the opposite direction from
					// type 10.
					if(m_obj[m_i+3]==0.0f && m_obj[m_i+4]==0.0f){
						m_obj[m_i+5]=m_obj[m_i+5]-30.0f;
						if(m_obj[m_i+5]<0.0f){
							m_obj[m_i+5]=330.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-0.0f)<10.0f){
							m_obj[m_i+3]=0.0f-m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-90.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=0.0f-m_s;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-180.0f)<10.0f){
							m_obj[m_i+3]=m_s;
							m_obj[m_i+4]=0.0f;
						}
						if(bb_math.g_Abs2(m_obj[m_i+5]-270.0f)<10.0f){
							m_obj[m_i+3]=0.0f;
							m_obj[m_i+4]=m_s;
						}
					}
					if(p_isSolid(m_Mat[4])!=0 && m_obj[m_i+3]<0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[6])!=0 && m_obj[m_i+3]>0.0f){
						m_obj[m_i+1]=m_obj[m_i+1]-m_obj[m_i+3];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f){
						m_obj[m_i+2]=m_obj[m_i+2]-m_obj[m_i+4];
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f;
					}
				}
				if(m_obj[m_i]==12.0f){
					// bounces only once well into the tile, under 12 px or over 20 px.
					if(p_isSolid(m_Mat[2])!=0 && m_obj[m_i+4]<0.0f && m_obj[m_i+2]%m_gbz<12.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=bb_math.g_Abs2(m_obj[m_i+4]);
					}
					if(p_isSolid(m_Mat[8])!=0 && m_obj[m_i+4]>0.0f && m_obj[m_i+2]%m_gbz>20.0f){
						m_obj[m_i+3]=0.0f;
						m_obj[m_i+4]=0.0f-bb_math.g_Abs2(m_obj[m_i+4]);
					}
					// health is refilled to 100 every frame.
					m_obj[m_i+7]=100.0f;
				}
				if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f && bb_math.g_Abs2(m_obj[m_i+1]-m_plr[(int)(1)])<24.0f && bb_math.g_Abs2(m_obj[m_i+2]-m_plr[(int)(2)])<24.0f && m_Dead==0){
					m_Dead=1;
					p_PlaySFX(3,1.0f,1.0f,0.0f);
				}
				// objects outside the character's room are dropped; enemies are written back into
				// the map as 500 + type when p_isAt gives 0 there.
				if(m_obj[m_i+9]!=(m_plr[(int)(12)]*32.0f+m_plr[(int)(11)])){
					if(m_obj[m_i]<8.0f){
						for(m_e=0;m_e<=2;m_e=m_e+1){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
						}
					}
					if(m_obj[m_i]>7.0f && m_obj[m_i]<24.0f){
						if(p_isAt((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]))==0){
							p_PutAt((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(500.0f+m_obj[m_i]));
						}
						m_obj[m_i]=0.0f;
					}
					m_obj[m_i]=0.0f;
				}
				// && binds tighter than ||: a shot ends on a solid tile (type 51 exempt) or when
				// m_Mat 15 no longer equals its room key; type 3 is handled next.
				if((p_isSolid(m_Mat[5])!=0 && m_obj[m_i]!=51.0f || m_Mat[15]!=m_obj[m_i+9]) && m_obj[m_i]>0.0f && m_obj[m_i]!=3.0f && m_obj[m_i]<8.0f){
					p_ShootShit((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(m_obj[m_i+7]));
					p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
					for(m_e=0;m_e<=2;m_e=m_e+1){
						p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
					}
					m_obj[m_i]=0.0f;
				}
				if((p_isSolid(m_Mat[5])!=0 && m_obj[m_i]!=51.0f || m_Mat[15]!=m_obj[m_i+9]) && m_obj[m_i]>0.0f && m_obj[m_i]==3.0f && m_obj[m_i]<8.0f){
					p_ShootShit((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),(int)(m_obj[m_i+7]));
					p_GetMatrix((int)(m_obj[m_i+1]),(int)(m_obj[m_i+2]),1);
					// the tile is re-read after the hit, and the effects play only if it is now 0.
					if(m_Mat[5]==0){
						p_PlaySFX(5,bb_random.g_Rnd2(0.7f,1.3f),1.0f,0.0f);
						for(m_e=0;m_e<=2;m_e=m_e+1){
							p_ThrowParticle(m_obj[m_i+1],m_obj[m_i+2],p_Rand(1.0f,2.0f),p_Rand(3.0f,6.0f),bb_random.g_Rnd3(360.0f),3.0f);
						}
					}
					m_obj[m_i]=0.0f;
				}
			}
			m_n+=1;
		}
		p_DoParticles();
		// integer division closes a sixth of the gap per frame, e.g. 100 behind becomes 84; under
		// 6 it would stall, so it snaps.
		m_ShowScore-=(m_ShowScore-m_Score)/6;
		if(bb_math.g_Abs(m_ShowScore-m_Score)<6){
			m_ShowScore=m_Score;
		}
		// cleared each frame and set again below while touched; the fire code reads them on the
		// next frame.
		m_fba=0;
		m_fbb=0;
		// on-screen fire buttons
		if(m_KeyPadMouse==2){
			p_SetSize(2.0f,(float)(-3717));
			p_Alpha(0.5f);
			m_x=(int)(bb_.g_jscrw-32.0f);
			m_y=(int)(bb_.g_jscrh-40.0f);
			p_DrawImg(1,(float)(m_x),(float)(m_y),1.0f);
			if(p_MouseIn_Radius((float)(m_x),(float)(m_y),52.0f,52.0f)!=0){
				m_fba=1;
			}
			m_x=(int)(bb_.g_jscrw-32.0f);
			m_y=(int)(bb_.g_jscrh-40.0f-70.0f);
			p_DrawImg(1,(float)(m_x),(float)(m_y),m_plr[(int)(17)]);
			if(p_MouseIn_Radius((float)(m_x),(float)(m_y),52.0f,52.0f)!=0){
				m_fbb=1;
			}
		}
		// HUD: score, weapon, lives and keys
		if(m_ScreenshotMode==0){
			for(m_d=0;m_d<=4;m_d=m_d+1){
				m_e=4-m_d;
				p_SetCol(m_e*20,m_e*10,m_e,(float)(-3717));
				p_Rect(0.0f,(float)(m_d*2),bb_.g_jscrw,(float)(32-m_d*6));
			}
			p_ResetDraw();
			p_SetCol(100.0f,255.0f,100.0f,0.8f);
			p_SetSize(2.0f,(float)(-3717));
			p_Text(bb_.g_jscrw/2.0f,16.0f,p_rstr(m_ShowScore,8,"0"),1.0f,1.0f,0);
			p_ResetDraw();
			p_SetCol(255.0f,255.0f,100.0f,0.8f);
			// high scores run 10 per game type, m_GameType from 1; scanning down leaves m_a and
			// m_b as the place above the best one m_Score beats or the first empty one, and that
			// place's score.
			m_a=10;
			m_b=m_High[(m_GameType-1)*10+9];
			for(m_m=9;m_m>=1;m_m=m_m+ -1){
				if(m_Score>m_High[(m_GameType-1)*10+m_m] || m_High[(m_GameType-1)*10+m_m]==0){
					m_a=m_m-1;
					m_b=m_High[(m_GameType-1)*10+(m_m-1)];
				}
			}
			p_SetSize(1.0f,(float)(-3717));
			if(m_plr[(int)(17)]>0.0f){
				p_ResetDraw();
				p_Alpha(0.8f);
				p_SetSize(1.5f,(float)(-3717));
				if(m_plr[(int)(18)]<1.0f){
					p_Alpha(0.3f);
				}
				p_DrawImg(1,bb_.g_jscrw-16.0f,16.0f,m_plr[(int)(17)]);
				m_s=(int)(m_plr[(int)(18)]);
				if(m_s<0){
					m_s=0;
				}
				p_Alpha(0.8f);
				if(m_plr[(int)(18)]<1.0f){
					p_Alpha(0.3f);
				}
				p_Text(bb_.g_jscrw-16.0f,16.0f,String.valueOf(m_s),1.0f,1.0f,0);
				// type 49 and any other type fall back to this name.
				String t_name="Bomb";
				if(m_plr[(int)(17)]==50.0f){
					t_name="Grenade";
				}
				if(m_plr[(int)(17)]==51.0f){
					t_name="Tracker";
				}
				if(m_plr[(int)(17)]==52.0f){
					t_name="Turret";
				}
				if(m_plr[(int)(17)]==53.0f){
					t_name="Orbit Blaster";
				}
				if(m_plr[(int)(17)]==54.0f){
					t_name="Big Lazer";
				}
				p_SetSize(1.0f,(float)(-3717));
				p_Alpha(0.75f);
				if(m_s>0){
					p_Text(bb_.g_jscrw-24.0f,28.0f,t_name,2.0f,1.0f,0);
				}
			}
			p_ResetDraw();
			p_Alpha(0.8f);
			p_SetSize(1.0f,(float)(-3717));
			if(m_Lives<1){
				p_Alpha(0.3f);
			}
			p_DrawImg(1,bb_.g_jscrw-128.0f,16.0f,0.0f);
			m_s=m_Lives;
			if(m_s<0){
				m_s=0;
			}
			p_SetSize(2.0f,(float)(-3717));
			p_Alpha(0.8f);
			if(m_Lives<1){
				p_Alpha(0.3f);
			}
			p_Text(bb_.g_jscrw-128.0f,16.0f,String.valueOf(m_s),1.0f,1.0f,0);
			p_SetCol(100.0f,0.0f,0.0f,(float)(-3717));
			// key bars at x 64, 72, 80: state 0 short and dim, 1 tall, 2 bright with a halo.
			m_h=4;
			if(m_plr[(int)(60)]==1.0f){
				p_SetCol(200.0f,0.0f,0.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[(int)(60)]==2.0f){
				p_SetCol(255.0f,100.0f,100.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(64.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[(int)(60)]==2.0f){
				p_Alpha(0.5f);
				p_Oval(66.0f,16.0f,3.0f,9.0f);
			}
			p_SetCol(0.0f,100.0f,0.0f,1.0f);
			m_h=4;
			if(m_plr[(int)(70)]==1.0f){
				p_SetCol(0.0f,200.0f,0.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[(int)(70)]==2.0f){
				p_SetCol(100.0f,255.0f,100.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(72.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[(int)(70)]==2.0f){
				p_Alpha(0.5f);
				p_Oval(74.0f,16.0f,3.0f,9.0f);
			}
			p_SetCol(0.0f,50.0f,100.0f,1.0f);
			m_h=4;
			if(m_plr[(int)(80)]==1.0f){
				p_SetCol(0.0f,100.0f,200.0f,(float)(-3717));
				m_h=8;
			}
			if(m_plr[(int)(80)]==2.0f){
				p_SetCol(100.0f,200.0f,255.0f,(float)(-3717));
				m_h=8;
			}
			p_Rect(80.0f,(float)(16-m_h),4.0f,(float)(m_h*2));
			if(m_plr[(int)(80)]==2.0f){
				p_Alpha(0.5f);
				p_Oval(82.0f,16.0f,3.0f,9.0f);
			}
		}
		return 0;
	}
};
