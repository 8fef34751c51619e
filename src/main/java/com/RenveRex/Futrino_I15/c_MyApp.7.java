package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_scrx=.0f;
	float m_scry=.0f;
	int m_MostParticles=250;
	// Ten floats per particle: type, x, y, dx, dy, rotation, spin, alpha, colour, size/value
	float[] m_Part=new float[5100];
	public final int p_Ink(int t_fn,int t_fd){
		float t_fr=.0f;
		float t_fg=.0f;
		float t_fb=.0f;
		int t_col=t_fn;
		if(t_col==1){
			t_fr=1.0f;
			t_fg=0.1f;
			t_fb=0.1f;
		}else{
			if(t_col==2){
				t_fr=1.0f;
				t_fg=0.5f;
				t_fb=0.1f;
			}else{
				if(t_col==3){
					t_fr=1.0f;
					t_fg=1.0f;
					t_fb=0.1f;
				}else{
					if(t_col==4){
						t_fr=0.1f;
						t_fg=1.0f;
						t_fb=0.1f;
					}else{
						if(t_col==5){
							t_fr=0.1f;
							t_fg=1.0f;
							t_fb=1.0f;
						}else{
							if(t_col==6){
								t_fr=0.1f;
								t_fg=0.1f;
								t_fb=1.0f;
							}else{
								if(t_col==7){
									t_fr=0.5f;
									t_fg=0.1f;
									t_fb=1.0f;
								}else{
									if(t_col==8){
										t_fr=1.0f;
										t_fg=0.1f;
										t_fb=0.5f;
									}else{
										if(t_col==9){
											t_fr=1.0f;
											t_fg=1.0f;
											t_fb=1.0f;
										}else{
											// Any colour code outside 1-9 gives grey.
											t_fr=0.3f;
											t_fg=0.3f;
											t_fb=0.3f;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Each channel scales by t_fd*255, then is clamped. With t_fd 4, colour 1 gives red 1020 →
		// 255 and green 4*0.1*255 = 102.
		t_fr=(float)t_fd*t_fr*255.0f;
		t_fg=(float)t_fd*t_fg*255.0f;
		t_fb=(float)t_fd*t_fb*255.0f;
		if(t_fr<0.0f){
			t_fr=0.0f;
		}
		if(t_fr>255.0f){
			t_fr=255.0f;
		}
		if(t_fg<0.0f){
			t_fg=0.0f;
		}
		if(t_fg>255.0f){
			t_fg=255.0f;
		}
		if(t_fb<0.0f){
			t_fb=0.0f;
		}
		if(t_fb>255.0f){
			t_fb=255.0f;
		}
		m_J_R=t_fr;
		m_J_G=t_fg;
		m_J_B=t_fb;
		return 0;
	}
	public final int p_DoParticles(){
		p_ResetDraw();
		int t_apart=0;
		int t_ID2=0;
		// Inclusive bound, so 251 slots are visited; the last starts at index 2500 and fits in the
		// 5100-float array.
		for(t_apart=0;t_apart<=m_MostParticles;t_apart=t_apart+1){
			t_ID2=t_apart*10;
			if(m_Part[t_ID2]>0.0f){
				m_Part[t_ID2+1]=m_Part[t_ID2+1]+m_Part[t_ID2+3];
				m_Part[t_ID2+2]=m_Part[t_ID2+2]+m_Part[t_ID2+4];
				m_Part[t_ID2+5]=m_Part[t_ID2+5]+m_Part[t_ID2+6];
				p_SetRot(m_Part[t_ID2+5]);
				// Type 99 is drawn unrotated, as the integer held in slot 9.
				if(m_Part[t_ID2]==99.0f){
					p_SetRot(0.0f);
				}
				if(m_Part[t_ID2]==2.0f){
					m_Part[t_ID2+3]=m_Part[t_ID2+3]*0.95f;
					m_Part[t_ID2+4]=m_Part[t_ID2+4]+0.2f;
					if(p_isSolid(p_isAt((int)m_Part[t_ID2+1],(int)m_Part[t_ID2+2]))!=0){
						// A solid tile always turns vertical speed upward at 80% magnitude: 5
						// becomes -4.
						m_Part[t_ID2+4]=0.0f-(bb_math.g_Abs2(m_Part[t_ID2+4])*0.8f);
					}
				}
				if(m_Part[t_ID2]==3.0f){
					m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.02f;
				}
				p_Alpha(m_Part[t_ID2+7]);
				// Only the drawn alpha is capped; a stored value above 1 keeps the particle alive
				// longer.
				if(m_Part[t_ID2+7]>1.0f){
					p_Alpha(1.0f);
				}
				p_SetSize(1.5f,-3717.0f);
				m_J_R=255.0f;
				m_J_G=255.0f;
				m_J_B=255.0f;
				p_Ink((int)m_Part[t_ID2+8],4);
				if(m_Part[t_ID2]>0.0f && m_Part[t_ID2]<10.0f){
					p_DrawImg(10,m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,m_Part[t_ID2+9]);
				}
				if(m_Part[t_ID2]==99.0f){
					p_Text(m_Part[t_ID2+1]-m_scrx,m_Part[t_ID2+2]-m_scry,String.valueOf((int)m_Part[t_ID2+9]),1.0f,1.0f,0);
				}
				// Alpha drops 0.03 per frame (0.05 for type 3); below zero, type 0 frees the slot.
				m_Part[t_ID2+7]=m_Part[t_ID2+7]-0.03f;
				if(m_Part[t_ID2+7]<0.0f){
					m_Part[t_ID2]=0.0f;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}
}
