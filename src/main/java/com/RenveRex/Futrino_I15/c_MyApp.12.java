package com.RenveRex.Futrino_I15;

// This file is an excerpt of the c_MyApp class, which is split across several files.
// It holds the fields and methods that draw the options screen, load assets, and
// look up badge data. The members below are declared elsewhere in the class and are used here:
//   public final int p_LoadImg(int t_fi, String t_file, int t_width, int t_height, int t_frames, int t_flags)
//   public final int p_LoadFont(int t_fi, String t_file, int t_fw, int t_fh)
//   public final int p_iCade(int t_fn)
//   public final int p_Save()
//   public final int p_PlayKeyAll(int t_fn, int t_fAllowStick)
//   public final int p_ResetDraw()
//   public final int p_DrawImg(int t_fi, float t_fx, float t_fy, float t_ff)
//   public final int p_SetSize(float t_fx, float t_fy)
//   public final int p_SetCol(float t_fr, float t_fg, float t_fb, float t_fa)
//   public final int p_Rect(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_PlaySFX(int t_fs, float t_fpitch, float t_fvol, float t_fpan)
//   public final int p_MouseIn_Centered(float t_fx, float t_fy, float t_fw, float t_fh)
//   public final int p_Text(float t_fx, float t_fy, String t_ftxt, float t_fc, float t_fcy, int t_plusfont)
//   public final int p_SetRot(float t_fr)
//   public final int p_WaitStart(int t_fn)
//   public final int p_StopTune()
//   public final int p_PlayTune(String t_fname, int t_floop)
//   public final int p_Button(int t_fi, float t_fx, float t_fy, int t_ff)
//   public final int p_Touch(float t_fx, float t_fy, float t_fw, float t_fh)
class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_FirstLoad_Jingle=0;
	int m_J_Retina=0;
	float m_J_RetinaD=0.0f;
	int[] m_imgd=new int[300];
	int m_J_Loader=0;
	int m_Paused=0;
	int m_n=0;
	int[] m_but=new int[20];
	/**
	 * Set[5] holds the sound mode and Set[14] the overscan value (1..96).
	 */
	int[] m_Set=new int[25];
	int m_Orientation=0;
	int m_a=0;
	int m_mdAll=0;
	int[] m_tx=new int[10];
	int[] m_ty=new int[10];
	int m_mdis=0;
	int m_kdis=0;
	int m_CreditsOn=0;
	int m_OptionsOn=0;
	float m_J_Scale_X=0.0f;
	float m_J_Scale_Y=0.0f;
	c_Sound[] m_sfx=new c_Sound[200];
	int m_s=0;
	int m_y=0;
	int m_x=0;
	float m_CogSpin=0.0f;
	int m_o=0;
	/**
	 * Slide-in progress of the options panel. 30 means fully shown and accepting input.
	 */
	int m_OptionsIn=0;
	int m_Okdis=0;
	int m_Omdis=0;
	int m_OptionsSelect=0;

	public final int p_OptionBox()
	{
		this.p_ResetDraw();
		if(bb_.g_isOuya==1)
		{
			this.p_Rect((float)(0),(float)(0),(float)(16),(float)(8));
			this.p_Rect((float)(0),(float)(0),(float)(8),(float)(16));
			this.p_Rect((float)(0),bb_.g_jscrh-(float)(8),(float)(16),(float)(8));
			this.p_Rect((float)(0),bb_.g_jscrh-(float)(16),(float)(8),(float)(16));
			this.p_Rect(bb_.g_jscrw-(float)(16),(float)(0),(float)(16),(float)(8));
			this.p_Rect(bb_.g_jscrw-(float)(8),(float)(0),(float)(8),(float)(16));
			this.p_Rect(bb_.g_jscrw-(float)(16),bb_.g_jscrh-(float)(8),(float)(16),(float)(8));
			this.p_Rect(bb_.g_jscrw-(float)(8),bb_.g_jscrh-(float)(16),(float)(8),(float)(16));
		}
		// These are set every frame so the screen under the options panel ignores input while the
		// panel is open.
		this.m_kdis=1;
		this.m_mdis=1;
		// While the panel is still sliding in (m_OptionsIn below 30), both input locks are forced
		// on each frame, so nothing on the panel reacts until it has settled.
		if(this.m_OptionsIn!=30)
		{
			this.m_Okdis=1;
			this.m_Omdis=1;
		}
		this.p_SetCol(150.0f,75.0f,(float)(0),0.85f);
		// The panel slides by 24 px per missing step of m_OptionsIn. For example, m_OptionsIn=25
		// puts its top at y=120, and 30 puts it at y=0.
		this.p_Rect((float)(50),(float)(0)+(float)((30-this.m_OptionsIn)*24),bb_.g_jscrw-(float)(100),bb_.g_jscrh);
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.m_CogSpin+=0.2f;
		this.p_SetSize(1.5f,-3717.0f);
		if(this.m_OptionsSelect==0)
		{
			this.p_SetSize(2.0f,-3717.0f);
		}
		// The back cog slides horizontally at half that rate: m_OptionsIn=25 gives x=100-5*12=40.
		this.m_x=100-(30-this.m_OptionsIn)*12;
		this.m_y=60;
		this.p_SetRot((float)(0)-this.m_CogSpin*0.66f);
		this.p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),(float)(8));
		this.p_SetRot(this.m_CogSpin*0.33f);
		this.p_DrawImg(95,(float)(this.m_x),(float)(this.m_y),(float)(9));
		this.m_s=10;
		this.p_SetRot(this.m_CogSpin);
		this.m_a=this.p_Button(95,(float)(this.m_x),(float)(this.m_y),this.m_s);
		if(this.p_PlayKeyAll(99,1)!=0)
		{
			this.m_a=1;
		}
		if(this.m_a!=0 && this.m_Omdis==0 && this.m_Okdis==0)
		{
			this.m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.p_Save();
			this.m_kdis=1;
			this.m_mdis=1;
		}
		this.p_ResetDraw();
		this.p_SetSize(2.0f,-3717.0f);
		this.p_Text((float)(this.m_x+76),(float)(this.m_y),"<[BACK]",0.0f,1.0f,0);
		if(bb_.g_isOuya==1)
		{
			this.m_y=92-(30-this.m_OptionsIn)*12;
			this.p_ResetDraw();
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text(0.6f*bb_.g_jscrw,(float)(this.m_y),"L1 <      Overscan      > R1",1.0f,1.0f,0);
			this.p_SetCol(0.0f,128.0f,255.0f,0.5f);
			this.p_SetSize(1.0f,-3717.0f);
			this.p_Rect(0.6f*bb_.g_jscrw-128.0f,(float)(this.m_y-5),256.0f,9.0f);
			this.p_SetCol(255.0f,255.0f,0.0f,0.75f);
			// The bar is 256 px wide and Set[14] runs from 1 to 96, so the 2.67 factor spreads the
			// marker across the bar (96*2.67 is about 256). The extra -4 beyond -128 centres the 8
			// px marker on its value.
			this.p_Rect(0.6f*bb_.g_jscrw-132.0f+(float)(this.m_Set[14])*2.67f,(float)(this.m_y-8),8.0f,16.0f);
			if(this.p_MouseIn_Centered(0.6f*bb_.g_jscrw,(float)(this.m_y-8),256.0f,16.0f)!=0 && this.m_mdis==0)
			{
				this.m_mdis=1;
				p_PlaySFX(98,1.0f,1.0f,0.0f);
				if(bb_.g_overscan>1.0f)
				{
					this.m_Set[14]=1;
				}
				if(bb_.g_overscan<32.0f)
				{
					this.m_Set[14]=96;
				}
			}
			if(this.p_PlayKeyAll(14,1)!=0 && this.m_Okdis==0)
			{
				this.m_Set[14]-=16;
				this.m_Okdis=1;
			}
			if(this.p_PlayKeyAll(15,1)!=0 && this.m_Okdis==0)
			{
				this.m_Set[14]+=16;
				this.m_Okdis=1;
			}
			// Each L1/R1 press moves the value by 16, so it is clamped to 1..96 here, before it is
			// written to g_overscan.
			if(this.m_Set[14]<1)
			{
				this.m_Set[14]=1;
			}
			if(this.m_Set[14]>96)
			{
				this.m_Set[14]=96;
			}
			bb_.g_overscan=(float)(this.m_Set[14]);
		}
		// m_o counts rows as they are drawn: 0 is Back and 1 is Sound. Which rows follow depends
		// on the platform and on m_Paused, so after the last row m_o is the highest selectable
		// index.
		this.m_o=1;
		this.m_x=100;
		this.m_y=130+(30-this.m_OptionsIn)*24;
		this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
		if(this.m_OptionsSelect==this.m_o)
		{
			this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
		}
		this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),bb_.g_jscrw-(float)((this.m_x-16)*2),24.0f);
		if(this.m_a==1)
		{
			this.m_OptionsSelect=this.m_o;
		}
		if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
		{
			this.m_a=1;
		}
		this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
		this.p_SetSize(2.0f,-3717.0f);
		if(bb_.g_HasMusicStream==0)
		{
			if(this.m_Set[5]==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : On",0.0f,0.0f,0);
			}
			// An out-of-range saved value shows no label on this frame and is reset to 0.
			if(this.m_Set[5]<0 || this.m_Set[5]>1)
			{
				this.m_Set[5]=0;
			}
		}
		if(bb_.g_HasMusicStream==1)
		{
			if(this.m_Set[5]==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Off",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : SFX + Music",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==2)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : SFX",0.0f,0.0f,0);
			}
			if(this.m_Set[5]==3)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"Sound : Music",0.0f,0.0f,0);
			}
			if(this.m_Set[5]<0 || this.m_Set[5]>3)
			{
				this.m_Set[5]=0;
			}
		}
		// With a music stream, Set[5] cycles 0 Off, 1 SFX+Music, 2 SFX, 3 Music, then back to 0.
		// The music is started on 1 and 3 and stopped on 2 and 0. Without a stream it toggles
		// between 0 (Off) and 1 (On).
		if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
		{
			if(bb_.g_HasMusicStream==1)
			{
				this.m_Set[5]=(this.m_Set[5]+1)%4;
				if(this.m_Set[5]==2 || this.m_Set[5]==0)
				{
					this.p_StopTune();
				}
				if(this.m_Set[5]==1 || this.m_Set[5]==3)
				{
					this.p_PlayTune("Robust",1);
				}
			}
			if(bb_.g_HasMusicStream==0)
			{
				this.m_Set[5]=1-this.m_Set[5];
				if(this.m_Set[5]<0 || this.m_Set[5]>1)
				{
					this.m_Set[5]=0;
				}
			}
			this.m_Okdis=1;
			this.m_Omdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		if(bb_.g_isOuya==0)
		{
			this.m_o+=1;
			this.m_x=100;
			this.m_y+=40;
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),bb_.g_jscrw-(float)((this.m_x-16)*2),24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			if(bb_.g_iCadeControls==0)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"iCade : Off",0.0f,0.0f,0);
			}
			if(bb_.g_iCadeControls==1)
			{
				this.p_Text((float)(this.m_x),(float)(this.m_y),"iCade : On",0.0f,0.0f,0);
			}
			// This row checks only the pointer lock, then sets both locks.
			if(this.m_a!=0 && this.m_Omdis==0)
			{
				bb_.g_iCadeControls=1-bb_.g_iCadeControls;
				this.p_iCade(bb_.g_iCadeControls);
				this.m_Okdis=1;
				this.m_Omdis=1;
				p_PlaySFX(99,1.0f,1.0f,0.0f);
				// After switching control schemes, all 20 m_but entries are cleared so a press
				// held under the old scheme does not carry over.
				this.m_n=0;
				while(this.m_n<=19)
				{
					this.m_but[this.m_n]=0;
					this.m_n+=1;
				}
			}
		}
		if(this.m_Paused==0)
		{
			this.m_o+=1;
			this.m_x=100;
			this.m_y+=50;
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			// The Credits and Quit hit areas are a fixed 180 px wide, unlike the full-width rows
			// above.
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),180.0f,24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text((float)(this.m_x),(float)(this.m_y),"Credits",0.0f,0.0f,0);
			if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
			{
				// Opening Credits clears both locks rather than setting them, and closes the
				// options panel.
				this.m_CreditsOn=1;
				this.m_Okdis=0;
				this.m_Omdis=0;
				this.m_OptionsOn=0;
			}
		}
		if(this.m_Paused==0 && bb_.g_isOuya==1)
		{
			this.m_o+=1;
			// Quit is anchored 264 px from the right edge. Only in orientation 0 does it move down
			// a row; otherwise it shares the Credits row.
			this.m_x=(int)(bb_.g_jscrw-(float)(264));
			if(this.m_Orientation==0)
			{
				this.m_y+=40;
			}
			this.p_SetCol(0.0f,0.0f,160.0f,0.5f);
			if(this.m_OptionsSelect==this.m_o)
			{
				this.p_SetCol(0.0f,180.0f,255.0f,0.5f);
			}
			this.m_a=this.p_Touch((float)(this.m_x-16),(float)(this.m_y-2),180.0f,24.0f);
			if(this.m_a==1)
			{
				this.m_OptionsSelect=this.m_o;
			}
			if(this.m_OptionsSelect==this.m_o && (this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0 || this.p_PlayKeyAll(12,1)!=0 || this.p_PlayKeyAll(13,1)!=0 || this.p_PlayKeyAll(14,1)!=0 || this.p_PlayKeyAll(15,1)!=0))
			{
				this.m_a=1;
			}
			this.p_SetCol(255.0f,255.0f,255.0f,1.0f);
			this.p_SetSize(2.0f,-3717.0f);
			this.p_Text((float)(this.m_x),(float)(this.m_y),"Quit Game",0.0f,0.0f,0);
			if(this.m_a!=0 && this.m_Okdis==0 && this.m_Omdis==0)
			{
				bb_std_lang.error("");
			}
		}
		// On the Back row, keys 15, 10 and 11 close the panel and save, just like the cog button.
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(15,1)!=0 || this.p_PlayKeyAll(10,1)!=0 || this.p_PlayKeyAll(11,1)!=0) && this.m_OptionsSelect==0)
		{
			this.m_Okdis=1;
			this.m_OptionsOn=0;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
			this.p_Save();
		}
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(0,1)!=0 || this.p_PlayKeyAll(3,1)!=0) && this.m_OptionsSelect>0)
		{
			this.m_OptionsSelect-=1;
			this.m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Moving down is bounded by m_o, the last row drawn this frame. Moving up stops at row 0.
		if(this.m_Okdis==0 && (this.p_PlayKeyAll(8,1)!=0 || this.p_PlayKeyAll(5,1)!=0) && this.m_OptionsSelect<this.m_o)
		{
			this.m_OptionsSelect+=1;
			this.m_Okdis=1;
			p_PlaySFX(99,1.0f,1.0f,0.0f);
		}
		// Omdis works the same way for pointer input: it is cleared only once no touch or mouse
		// button is down (m_mdAll==0).
		if(this.m_mdAll==0)
		{
			this.m_Omdis=0;
		}
		// Okdis is cleared only on a frame when none of the menu keys is held, so holding a key
		// fires one action rather than one per frame. Any key that can trigger something here must
		// be in this list or it will repeat.
		if(this.p_PlayKeyAll(0,1)==0 && this.p_PlayKeyAll(3,1)==0 && this.p_PlayKeyAll(5,1)==0 && this.p_PlayKeyAll(8,1)==0 && this.p_PlayKeyAll(10,1)==0 && this.p_PlayKeyAll(11,1)==0 && this.p_PlayKeyAll(12,1)==0 && this.p_PlayKeyAll(13,1)==0 && this.p_PlayKeyAll(14,1)==0 && this.p_PlayKeyAll(15,1)==0 && this.p_PlayKeyAll(16,1)==0 && this.p_PlayKeyAll(17,1)==0 && this.p_PlayKeyAll(99,1)==0)
		{
			this.m_Okdis=0;
		}
		this.p_ResetDraw();
		return 0;
	}
	public final int p_LoadSFX(int t_fs)
	{
		// File names are zero-padded to three digits: 7 gives sfx/007.wav, 42 gives sfx/042.wav,
		// 149 gives sfx/149.wav. t_fs must be 0..199 to fit m_sfx.
		if(t_fs<10)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/00"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>9 && t_fs<100)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/0"+String.valueOf(t_fs)+".wav");
		}
		if(t_fs>99)
		{
			this.m_sfx[t_fs]=bb_audio.g_LoadSound("sfx/"+String.valueOf(t_fs)+".wav");
		}
		return 0;
	}
	public final int p_Loader()
	{
		this.m_J_Retina=1;
		this.m_J_RetinaD=1.0f;
		// The larger device side picks the image scale: above 630 px gives 2 (draw factor 0.5),
		// above 1230 gives 4 (0.25). For example, 1280x720 gives 4. The checks run in ascending
		// order so the larger scale wins.
		if(bb_app.g_DeviceWidth()>630 || bb_app.g_DeviceHeight()>630)
		{
			this.m_J_Retina=2;
			this.m_J_RetinaD=0.5f;
		}
		if(bb_app.g_DeviceWidth()>1230 || bb_app.g_DeviceHeight()>1230)
		{
			this.m_J_Retina=4;
			this.m_J_RetinaD=0.25f;
		}
		// Loads one asset group per call; m_J_Loader is reset to 0 once all steps are done
		int t_step=this.m_J_Loader;
		// Each call loads only the assets for step m_J_Loader. A caller starts the sequence by
		// setting it to 1. When it is 0 nothing is loaded and it stays 0.
		if(t_step==1)
		{
			this.p_LoadImg(97,"common/icons",32,32,16,1);
			// Sound 96 is loaded here so it is ready for the jingle played in step 4. Keep this
			// step before that one.
			this.p_LoadSFX(96);
		}
		else
		{
			if(t_step==2)
			{
				this.p_LoadImg(95,"common/Buttons",64,64,16,1);
			}
			else
			{
				if(t_step==3)
				{
					this.p_LoadImg(94,"common/dpad",32,32,16,1);
				}
				else
				{
					if(t_step==4)
					{
						this.p_LoadImg(93,"common/AGAWLogo",256,256,1,1);
						// The jingle plays only on the first pass, even if the loader sequence is
						// run again.
						if(this.m_FirstLoad_Jingle==0)
						{
							this.p_PlaySFX(96,1.0f,1.0f,0.0f);
							this.m_FirstLoad_Jingle=1;
						}
					}
					else
					{
						if(t_step==5)
						{
							this.p_LoadImg(91,"common/Testcard_Circle",256,256,1,1);
						}
						else
						{
							if(t_step==6)
							{
								this.p_LoadFont(90,"fonts/shadow_editundo",7,10);
							}
							else
							{
								if(t_step==7)
								{
									this.p_LoadSFX(1);
								}
								else
								{
									if(t_step==8)
									{
										this.p_LoadSFX(95);
									}
									else
									{
										if(t_step==9)
										{
											this.p_LoadSFX(98);
										}
										else
										{
											if(t_step==10)
											{
												this.p_LoadSFX(99);
											}
											else
											{
												if(t_step==11)
												{
													this.p_LoadImg(99,"menu",256,256,4,1);
												}
												else
												{
													if(t_step==12)
													{
														this.p_LoadImg(98,"logo",256,128,1,1);
													}
													else
													{
														if(t_step==13)
														{
															this.p_LoadImg(96,"parts",8,8,256,1);
															this.p_LoadImg(10,"out",8,8,256,1);
														}
														else
														{
															if(t_step==14)
															{
																this.p_LoadImg(80,"BadgesA",64,64,64,1);
															}
															else
															{
																if(t_step==15)
																{
																	this.p_LoadImg(85,"common/circle",256,256,4,1);
																}
																else
																{
																	if(t_step==16)
																	{
																		this.p_LoadImg(1,"gfx",32,32,64,1);
																	}
																	else
																	{
																		if(t_step==17)
																		{
																			this.p_LoadImg(2,"gate",32,32,16,1);
																		}
																		else
																		{
																			if(t_step==18)
																			{
																				this.p_LoadSFX(49);
																				this.p_LoadSFX(149);
																			}
																			else
																			{
																				if(t_step==19)
																				{
																					this.p_LoadSFX(50);
																					this.p_LoadSFX(150);
																				}
																				else
																				{
																					if(t_step==20)
																					{
																						this.p_LoadSFX(51);
																						this.p_LoadSFX(151);
																					}
																					else
																					{
																						if(t_step==21)
																						{
																							this.p_LoadSFX(2);
																						}
																						else
																						{
																							if(t_step==22)
																							{
																								this.p_LoadSFX(3);
																							}
																							else
																							{
																								if(t_step==23)
																								{
																									this.p_LoadSFX(4);
																								}
																								else
																								{
																									if(t_step==24)
																									{
																										this.p_LoadSFX(10);
																									}
																									else
																									{
																										if(t_step==25)
																										{
																											this.p_LoadSFX(11);
																										}
																										else
																										{
																											if(t_step==26)
																											{
																												this.p_LoadSFX(12);
																											}
																											else
																											{
																												if(t_step==27)
																												{
																													this.p_LoadSFX(13);
																												}
																												else
																												{
																													if(t_step==28)
																													{
																														this.p_LoadSFX(14);
																													}
																													else
																													{
																														if(t_step==29)
																														{
																															this.p_LoadSFX(5);
																														}
																														else
																														{
																															if(t_step==30)
																															{
																																this.p_LoadSFX(6);
																															}
																															else
																															{
																																if(t_step==31)
																																{
																																	this.p_LoadSFX(7);
																																}
																																else
																																{
																																	if(t_step==32)
																																	{
																																		this.p_LoadSFX(20);
																																	}
																																	else
																																	{
																																		if(t_step==33)
																																		{
																																			this.p_LoadSFX(52);
																																			this.p_LoadSFX(152);
																																		}
																																		else
																																		{
																																			if(t_step==34)
																																			{
																																				this.p_LoadSFX(8);
																																			}
																																			else
																																			{
																																				if(t_step==35)
																																				{
																																					this.p_LoadSFX(53);
																																				}
																																				else
																																				{
																																					if(t_step==36)
																																					{
																																						this.p_LoadSFX(54);
																																						this.p_LoadSFX(154);
																																					}
																																					else
																																					{
																																						this.m_J_Loader=0;
																																					}
																																				}
																																			}
																																		}
																																	}
																																}
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// After steps 1 to 36 the counter advances. On the call after step 36 the else branch
		// resets it to 0, which ends loading.
		if(this.m_J_Loader>0)
		{
			this.m_J_Loader+=1;
		}
		this.p_WaitStart(1);
		return 0;
	}
	/**
	 * Draws the image, then returns 1 only if touch 0 lies strictly inside the image's scaled
	 * bounds while a pointer is down. The draw happens whether or not there is a hit.
	 */
	public final int p_Button0(int t_fi,float t_fx,float t_fy,int t_ff)
	{
		int t_fn=0;
		this.p_DrawImg(t_fi,t_fx,t_fy,(float)(t_ff));
		// m_imgd holds three ints per image: [fi*3] is the width and [fi*3+1] the height. As an
		// example, width 64 with J_RetinaD 0.5 and J_Scale_X 2 gives a half-width of 32 px.
		return (this.m_tx[t_fn]>t_fx-(float)(this.m_imgd[t_fi*3])*this.m_J_RetinaD*this.m_J_Scale_X*0.5f && this.m_tx[t_fn]<(float)(this.m_imgd[t_fi*3])*this.m_J_RetinaD*this.m_J_Scale_X*0.5f+t_fx && this.m_ty[t_fn]>t_fy-(float)(this.m_imgd[t_fi*3+1])*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f && this.m_ty[t_fn]<(float)(this.m_imgd[t_fi*3+1])*this.m_J_RetinaD*this.m_J_Scale_Y*0.5f+t_fy && this.m_mdAll>0)?1:0;
	}
	/**
	 * Badge entries use the form "name|description". Only id 0 has an entry.
	 */
	public final String p_BadgeID(int t_fn)
	{
		int t_badge=t_fn;
		if(t_badge==0)
		{
			return "Test Badge|This is a Test Badge which has no purpose.";
		}
		return "";
	}
	/**
	 * Returns the text before the first "|", so badge 0 gives "Test Badge".
	 */
	public final String p_BadgeName(int t_fn)
	{
		return bb_std_lang.split(this.p_BadgeID(t_fn),"|")[0];
	}
}
