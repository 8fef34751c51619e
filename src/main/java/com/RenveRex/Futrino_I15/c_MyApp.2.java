package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	float m_J_CLS_R=.0f;
	float m_J_CLS_G=.0f;
	float m_J_CLS_B=.0f;
	float m_J_CLS_A=.0f;
	int m_Paused=0;
	int m_PausedMove=0;
	int m_PausedIn=0;
	int m_n=0;
	boolean[] m_Badge=new boolean[256];
	int[] m_but=new int[20];
	int[] m_Set=new int[25];
	int[] m_High=new int[55550];
	int m_v=0;
	int m_w=0;
	int m_b=0;
	int m_g=0;
	int m_h=0;
	int m_a=0;
	/**
	 * An fn of 1 turns on iCade keyboard input and 0 turns it off. Any other value does nothing.
	 */
	public final int p_iCade(int t_fn){
		if(t_fn==1){
			bb_input.g_EnableKeyboard();
			bb_.g_iCadeControls=1;
			// drain any characters still waiting in the keyboard buffer
			do{
				m_a=bb_input.g_GetChar();
			}while(!(m_a==0));
		}
		if(t_fn==0){
			bb_input.g_DisableKeyboard();
			bb_.g_iCadeControls=0;
			// Clears m_but[0..18] only, and m_but[19] keeps its value.
			for(m_n=0;m_n<=18;m_n=m_n+1){
				m_but[m_n]=0;
			}
		}
		return 0;
	}
	/**
	 * The save string is pipe-separated: 25 settings, their checksum, 8 badge words, their
	 * checksum, then 1005 groups of 20 high-score values, each group followed by its own checksum.
	 * The reader must walk the fields in exactly this order.
	 */
	public final int p_Save(){
		String t_d="";
		int t_chk=0;
		for(m_n=0;m_n<=24;m_n=m_n+1){
			t_d=t_d+String.valueOf(m_Set[m_n])+"|";
			// Each setting is weighted by its index, so m_Set[0] never affects the checksum. With
			// Set[2]=5 and Set[3]=1 the sum is 5*2+1*3=13. The sum is an int and wraps silently on
			// overflow.
			t_chk=t_chk+m_Set[m_n]*m_n;
		}
		t_d=t_d+String.valueOf(t_chk)+"|";
		t_chk=0;
		// badges are packed 32 to an int
		for(m_w=0;m_w<=7;m_w=m_w+1){
			m_v=0;
			for(m_b=0;m_b<=31;m_b=m_b+1){
				// The bits are disjoint, so adding works like OR. Setting bit 31 makes the word
				// negative, and it is written with a minus sign.
				m_v=((m_Badge[m_w*32+m_b]?1:0)<<m_b)+m_v;
			}
			t_d=t_d+String.valueOf(m_v)+"|";
			t_chk=t_chk+m_v;
		}
		t_d=t_d+String.valueOf(t_chk)+"|";
		t_chk=0;
		c_StringStack t_w=new c_StringStack().m_StringStack_new2();
		// Reads m_High[0..10049] and m_High[10000..20049], well inside the 55550 slots. The two
		// ranges overlap at 10000..10049.
		for(m_g=0;m_g<=1004;m_g=m_g+1){
			for(m_h=0;m_h<=9;m_h=m_h+1){
				t_w.p_Push7(String.valueOf(m_High[m_g*10+m_h]));
				t_w.p_Push7("|");
				// The weights differ per pair. For g=2 and h=1 the first value counts 5 times and
				// the second counts 6 times.
				t_chk=t_chk+m_High[m_g*10+m_h]*(m_h+4);
				t_w.p_Push7(String.valueOf(m_High[m_g*10+m_h+10000]));
				t_w.p_Push7("|");
				t_chk=t_chk+m_High[m_g*10+m_h+10000]*(m_g+m_h+3);
			}
			t_w.p_Push7(String.valueOf(t_chk));
			t_w.p_Push7("|");
			t_chk=0;
		}
		String t_ww=t_w.p_Join("");
		t_d=t_d+t_ww;
		if(bb_.g_DebugMode==1){
			bb_std_lang.print(t_d);
		}
		bb_app.g_SaveState(t_d);
		return 0;
	}
	@Override
	public final int p_OnSuspend(){
		p_iCade(0);
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)(bb_.g_jscrh)/2.0f);
		}
		bb_app.g_SetUpdateRate(5);
		p_Save();
		return 0;
	}
	@Override
	public final int p_OnResume(){
		if(m_GameMode<10){
			m_Paused=0;
			m_PausedMove=0;
			m_PausedIn=0;
		}
		if(m_GameMode>9){
			m_Paused=1;
			m_PausedMove=1;
			m_PausedIn=(int)((float)(bb_.g_jscrh)/2.0f);
		}
		// Restores the same pause state as suspend, so a resumed game stays paused.
		bb_app.g_SetUpdateRate(60);
		p_iCade(0);
		return 0;
	}
	public final int p_FullscreenFlip(){
		return 0;
	}
	public final float p_StickY(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyY(t_fStick,t_fController);
		}
		return .0f;
	}
	public final float p_StickX(int t_fStick,int t_fController){
		if(t_fController>-1){
			return bb_input.g_JoyX(t_fStick,t_fController);
		}
		return .0f;
	}
	/**
	 * Returns 1 if any mapped source is held. Controller -1 checks only keys and m_but, and
	 * controllers below -1 always return 0.
	 */
	public final int p_PlayKey(int t_fn,int t_fAllowStick,int t_fController){
		int t_fout=0;
		if(t_fController>-1){
			if(bb_.g_iCadeControls==0){
				int t_1=t_fn;
				if(t_1==0){
					// Sticks count only past 0.4 in either direction and only when t_fAllowStick
					// is 1.
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_KeyDown(87))!=0) || ((bb_input.g_JoyDown(9,t_fController))!=0) || (p_StickY(0,t_fController)<-0.4f && t_fAllowStick==1) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_1==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_KeyDown(65))!=0) || ((bb_input.g_JoyDown(8,t_fController))!=0) || (p_StickX(0,t_fController)<-0.4f && t_fAllowStick==1) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_1==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_KeyDown(68))!=0) || ((bb_input.g_JoyDown(10,t_fController))!=0) || (p_StickX(0,t_fController)>0.4f && t_fAllowStick==1) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_1==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_KeyDown(83))!=0) || ((bb_input.g_JoyDown(11,t_fController))!=0) || (p_StickY(0,t_fController)>0.4f && t_fAllowStick==1) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_1==10){
					if(((bb_input.g_KeyDown(90))!=0) || ((bb_input.g_KeyDown(74))!=0) || ((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_1==11){
					if(((bb_input.g_KeyDown(88))!=0) || ((bb_input.g_KeyDown(75))!=0) || ((bb_input.g_KeyDown(17))!=0) || ((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_1==12){
					if(((bb_input.g_KeyDown(67))!=0) || ((bb_input.g_KeyDown(76))!=0) || ((bb_input.g_KeyDown(16))!=0) || ((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_1==13){
					if(((bb_input.g_KeyDown(86))!=0) || ((bb_input.g_KeyDown(73))!=0) || ((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_1==14){
					if(((bb_input.g_KeyDown(66))!=0) || ((bb_input.g_KeyDown(85))!=0) || ((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_1==15){
					if(((bb_input.g_KeyDown(78))!=0) || ((bb_input.g_KeyDown(77))!=0) || ((bb_input.g_KeyDown(79))!=0) || ((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_1==98){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || ((m_but[19])!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0)){
							t_fout=1;
						}
					}
				}else if(t_1==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						if(((bb_input.g_KeyDown(27))!=0) || ((m_but[19])!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0)){
							t_fout=1;
						}
					}
				}
			}
			// In iCade mode the letter keys are ignored, leaving only the arrow, space, enter,
			// control and shift keys.
			if(bb_.g_iCadeControls==1){
				int t_2=t_fn;
				if(t_2==0){
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_JoyDown(9,t_fController))!=0) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_2==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_JoyDown(8,t_fController))!=0) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_2==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_JoyDown(10,t_fController))!=0) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_2==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_JoyDown(11,t_fController))!=0) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_2==10){
					if(((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((bb_input.g_JoyDown(0,t_fController))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_2==11){
					if(((bb_input.g_KeyDown(17))!=0) || ((bb_input.g_JoyDown(1,t_fController))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_2==12){
					if(((bb_input.g_KeyDown(16))!=0) || ((bb_input.g_JoyDown(2,t_fController))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_2==13){
					if(((bb_input.g_JoyDown(3,t_fController))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_2==14){
					if(((bb_input.g_JoyDown(4,t_fController))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_2==15){
					if(((bb_input.g_JoyDown(5,t_fController))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_2==99){
					if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((bb_input.g_JoyDown(7,t_fController))!=0) || ((bb_input.g_JoyDown(6,t_fController))!=0) || ((bb_input.g_JoyDown(14,t_fController))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
						t_fout=1;
					}
				}
			}
		}
		if(t_fController==-1){
			if(bb_.g_iCadeControls==0){
				int t_3=t_fn;
				if(t_3==0){
					if(((bb_input.g_KeyDown(38))!=0) || ((bb_input.g_KeyDown(87))!=0) || ((m_but[0])!=0)){
						t_fout=1;
					}
				}else if(t_3==3){
					if(((bb_input.g_KeyDown(37))!=0) || ((bb_input.g_KeyDown(65))!=0) || ((m_but[3])!=0)){
						t_fout=1;
					}
				}else if(t_3==5){
					if(((bb_input.g_KeyDown(39))!=0) || ((bb_input.g_KeyDown(68))!=0) || ((m_but[5])!=0)){
						t_fout=1;
					}
				}else if(t_3==8){
					if(((bb_input.g_KeyDown(40))!=0) || ((bb_input.g_KeyDown(83))!=0) || ((m_but[8])!=0)){
						t_fout=1;
					}
				}else if(t_3==10){
					if(((bb_input.g_KeyDown(90))!=0) || ((bb_input.g_KeyDown(74))!=0) || ((bb_input.g_KeyDown(32))!=0) || ((bb_input.g_KeyDown(13))!=0) || ((m_but[10])!=0)){
						t_fout=1;
					}
				}else if(t_3==11){
					if(((bb_input.g_KeyDown(88))!=0) || ((bb_input.g_KeyDown(75))!=0) || ((bb_input.g_KeyDown(17))!=0) || ((m_but[11])!=0)){
						t_fout=1;
					}
				}else if(t_3==12){
					if(((bb_input.g_KeyDown(67))!=0) || ((bb_input.g_KeyDown(76))!=0) || ((bb_input.g_KeyDown(16))!=0) || ((m_but[12])!=0)){
						t_fout=1;
					}
				}else if(t_3==13){
					if(((bb_input.g_KeyDown(86))!=0) || ((bb_input.g_KeyDown(73))!=0) || ((m_but[13])!=0)){
						t_fout=1;
					}
				}else if(t_3==14){
					if(((bb_input.g_KeyDown(66))!=0) || ((bb_input.g_KeyDown(85))!=0) || ((m_but[14])!=0)){
						t_fout=1;
					}
				}else if(t_3==15){
					if(((bb_input.g_KeyDown(78))!=0) || ((bb_input.g_KeyDown(77))!=0) || ((bb_input.g_KeyDown(79))!=0) || ((m_but[15])!=0)){
						t_fout=1;
					}
				}else if(t_3==99){
					if(bb_.g_isOuya==0){
						if(((bb_input.g_KeyDown(27))!=0) || ((bb_input.g_KeyDown(192))!=0) || ((bb_input.g_KeyDown(46))!=0) || ((bb_input.g_KeyDown(8))!=0) || ((m_but[16])!=0) || ((m_but[17])!=0) || ((m_but[19])!=0)){
							t_fout=1;
						}
					}else if(bb_.g_isOuya==1){
						// Returns the raw m_but value rather than 1.
						t_fout=m_but[19];
					}
				}
			}
			if(bb_.g_iCadeControls==1){
				int t_4=t_fn;
				if(t_4==0){
					if(bb_input.g_KeyDown(38)!=0 || m_but[0]!=0){
						t_fout=1;
					}
				}else if(t_4==3){
					if(bb_input.g_KeyDown(37)!=0 || m_but[3]!=0){
						t_fout=1;
					}
				}else if(t_4==5){
					if(bb_input.g_KeyDown(39)!=0 || m_but[5]!=0){
						t_fout=1;
					}
				}else if(t_4==8){
					if(bb_input.g_KeyDown(40)!=0 || m_but[8]!=0){
						t_fout=1;
					}
				}else if(t_4==10){
					if(bb_input.g_KeyDown(32)!=0 || bb_input.g_KeyDown(13)!=0 || m_but[10]!=0){
						t_fout=1;
					}
				}else if(t_4==11){
					if(bb_input.g_KeyDown(17)!=0 || m_but[11]!=0){
						t_fout=1;
					}
				}else if(t_4==12){
					if(bb_input.g_KeyDown(16)!=0 || m_but[12]!=0){
						t_fout=1;
					}
				}else if(t_4==13){
					t_fout=m_but[13];
				}else if(t_4==14){
					t_fout=m_but[14];
				}else if(t_4==15){
					t_fout=m_but[15];
				}else if(t_4==99){
					if(bb_input.g_KeyDown(27)!=0 || bb_input.g_KeyDown(46)!=0 || bb_input.g_KeyDown(8)!=0 || m_but[16]!=0 || m_but[17]!=0 || m_but[19]!=0){
						t_fout=1;
					}
				}
			}
		}
		return t_fout;
	}
	/**
	 * Sums controllers 0 to 3. Keys and m_but are checked in every call, so one held keyboard key
	 * returns 4, and callers should test for a value above 0, not 1.
	 */
	public final int p_PlayKeyAll(int t_fn,int t_fAllowStick){
		int t_fout=0;
		for(int t_fstick=0;t_fstick<=3;t_fstick=t_fstick+1){
			t_fout+=p_PlayKey(t_fn,t_fAllowStick,t_fstick);
		}
		return t_fout;
	}
	/**
	 * Restores unit scale, no rotation, white colour, full alpha and blend mode 1.
	 */
	public final int p_ResetDraw(){
		m_J_Scale_X=1.0f;
		m_J_Scale_Y=1.0f;
		m_J_Rot=0.0f;
		m_J_R=255.0f;
		m_J_G=255.0f;
		m_J_B=255.0f;
		m_J_A=1.0f;
		m_J_Blend=1;
		return 0;
	}
	float m_J_ClipA=.0f;
	float m_J_ClipB=.0f;
	float m_J_ClipC=.0f;
	float m_J_ClipD=.0f;
	float m_J_Scale_X=.0f;
	float m_J_Scale_Y=.0f;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_sprtup=0;
	public final int p_CLS2D(float t_fr,float t_fg,float t_fb,float t_fa){
		m_J_ClipA=0.0f;
		m_J_ClipB=0.0f;
		// The clip rectangle is reset to the full screen on every clear.
		m_J_ClipC=(float)bb_.g_jscrw;
		m_J_ClipD=(float)bb_.g_jscrh;
		// a red value of -3717 or less keeps the previous clear colour
		if(t_fr>-3717.0f){
			m_J_CLS_R=t_fr;
			m_J_CLS_G=t_fg;
			m_J_CLS_B=t_fb;
			m_J_CLS_A=t_fa;
		}
		p_ResetDraw();
		m_sprtup=0;
		return 0;
	}
	float m_bgraim=.0f;
	float m_bggaim=.0f;
	float m_bgbaim=.0f;
	float m_bgr=.0f;
	float m_bgg=.0f;
	float m_bgb=.0f;
	public final int p_DoBG(int t_fr,int t_fg,int t_fb,float t_fa){
		// -123 leaves the corresponding target unchanged
		if(t_fr>-123){
			m_bgraim=(float)t_fr;
		}
		if(t_fg>-123){
			m_bggaim=(float)t_fg;
		}
		if(t_fb>-123){
			m_bgbaim=(float)t_fb;
		}
		// Each call moves a third of a percent... rather, each call closes 1/30 of the remaining
		// gap. Starting at 0 with a target of 255, the value is 8.5 after one call.
		m_bgr=m_bgr-(m_bgr-m_bgraim)/30.0f;
		m_bgg=m_bgg-(m_bgg-m_bggaim)/30.0f;
		m_bgb=m_bgb-(m_bgb-m_bgbaim)/30.0f;
		// An alpha of -123 means fully opaque. Anything else is clamped to the range 0 to 1.
		if(t_fa==-123.0f){
			t_fa=1.0f;
		}
		if(t_fa<0.0f){
			t_fa=0.0f;
		}
		if(t_fa>1.0f){
			t_fa=1.0f;
		}
		p_CLS2D(m_bgr,m_bgg,m_bgb,t_fa);
		return 0;
	}
	public final int p_Alpha(float t_fa){
		m_J_A=t_fa;
		return 0;
	}
}
