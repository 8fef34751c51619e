package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
	int m_GameMode=0;
	int m_GameType=0;
	int m_n=0;
	int[] m_High=new int[55550];
	int m_g=0;
	int m_sprtup=0;
	float[] m_sprt=new float[37500];
	int m_mx=0;
	int m_my=0;
	int m_mdAll=0;
	int m_mdis=0;
	int m_kdis=0;
	float m_J_Rot=.0f;
	float m_J_R=.0f;
	float m_J_G=.0f;
	float m_J_B=.0f;
	float m_J_A=.0f;
	int m_J_Blend=0;
	int m_y=0;
	int m_x=0;
	int m_mcx=0;
	int m_mcy=0;
	int m_u=0;
	int m_Score=0;
	int m_Dead=0;
	int m_wr=0;
	float m_ControlX=0.0f;
	float m_ControlY=.0f;
	float m_ControlY2=.0f;
	float m_ControlX2=.0f;
	float[] m_obj=new float[2500];
	int m_MostParticles=250;
	float[] m_Part=new float[5100];
	public final int p_GC_PostScore(int t_fn,int t_fs){
		return 0;
	}
	public final int p_GC_Badges(){
		return 0;
	}
	public final int p_LoadMenu(){
		m_g=(m_GameType-1)*10;
		m_u=-1;
		m_n=0;
		for(m_n=0;m_n<=9;m_n=m_n+1){
			// The table holds ten scores per game type, starting at (GameType-1)*10. Type 3 uses
			// slots 20 to 29. The comparison is strict, so a score that only ties an entry is not
			// inserted.
			if(m_Score>m_High[m_g+m_n] && m_u==-1){
				m_u=m_n;
			}
		}
		if(m_u>-1){
			// Shift the entries below the new slot down one place. The tenth entry is dropped.
			for(m_n=9;m_n>=m_u+1;m_n=m_n-1){
				m_High[m_g+m_n]=m_High[m_g+(m_n-1)];
			}
			m_High[m_g+m_u]=m_Score;
		}
		p_GC_PostScore(m_GameType,m_High[m_g]);
		p_GC_Badges();
		// The flag for this game type sits 10000 past its table, so type 3 uses slot 10020.
		m_g+=10000;
		if(m_Dead<0){
			m_High[m_g]=1;
		}
		p_Save();
		return 0;
	}
	public final int p_OuyaQuit(){
		p_CLS2D(180.0f,180.0f,180.0f,-1.0f);
		p_SetSize(3.0f,-3717.0f);
		p_DrawImg(91,bb_.g_jscrw/2.0f,bb_.g_jscrh/2.0f,0.0f);
		p_SetSize(2.0f,-3717.0f);
		m_x=(int)(bb_.g_jscrw*0.65f);
		m_y=(int)(bb_.g_jscrh*0.3f);
		p_SetSize(3.0f,-3717.0f);
		p_Text(m_x,m_y,"It looks like you're",1.0f,1.0f,0);
		m_y+=32;
		p_Text(m_x,m_y,"trying to QUIT!",1.0f,1.0f,0);
		m_y+=36;
		p_SetSize(2.0f,-3717.0f);
		p_Text(m_x,m_y,"Are you absolutely sure",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"you want to quit the game?",1.0f,1.0f,0);
		m_y+=28;
		p_Text(m_x,m_y,"Isn't this fun?",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"It'll be a shame to see you go.",1.0f,1.0f,0);
		m_y+=20;
		m_y+=18;
		p_Text(m_x,m_y,"Press \u00acK to Quit",1.0f,1.0f,0);
		m_y+=20;
		p_Text(m_x,m_y,"or \u00acJ to return to the fun!",1.0f,1.0f,0);
		m_y+=20;
		// Input counts only after mouse and keys have been released. Setting both flags keeps the
		// same press from also acting on the next screen.
		if(m_mdis==0 && m_kdis==0){
			if(p_PlayKeyAll(10,1)!=0){
				m_GameMode=1;
				m_kdis=1;
				m_mdis=1;
			}
			if((p_PlayKeyAll(11,1))!=0 || (p_PlayKeyAll(12,1))!=0 || (p_PlayKeyAll(99,1))!=0){
				bb_std_lang.error("");
			}
		}
		return 0;
	}
	public final int p_Oval(float t_fx,float t_fy,float t_fw,float t_fh){
		// Each record takes 15 floats. The limit 37485 is 37500-15, so the last record still fits.
		// Fields 8, 9 and 14 keep whatever they held before.
		if(m_sprtup<37485){
			m_sprt[m_sprtup]=-3716.0f;
			m_sprt[m_sprtup+1]=t_fx;
			m_sprt[m_sprtup+2]=t_fy;
			m_sprt[m_sprtup+6]=0.0f;
			m_sprt[m_sprtup+4]=t_fw;
			m_sprt[m_sprtup+5]=t_fh;
			m_sprt[m_sprtup+3]=m_J_Rot;
			m_sprt[m_sprtup+7]=m_J_A;
			m_sprt[m_sprtup+10]=m_J_R;
			m_sprt[m_sprtup+11]=m_J_G;
			m_sprt[m_sprtup+12]=m_J_B;
			m_sprt[m_sprtup+13]=(float)(m_J_Blend);
			m_sprtup+=15;
		}
		return 0;
	}
	public final int p_WaitStart(int t_fn){
		p_CLS2D(40.0f,40.0f,80.0f,1.0f);
		// m_u is the shorter side of the screen, so the circle and ring fit either orientation.
		m_u=(int)(bb_.g_jscrw);
		if(bb_.g_jscrh<bb_.g_jscrw){
			m_u=(int)(bb_.g_jscrh);
		}
		m_wr+=16;
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(250.0f,250.0f,250.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+180+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		p_SetCol(255.0f,255.0f,0.0f,0.8f);
		p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.5f,(float)(m_u)*0.3f,(float)(m_u)*0.3f);
		p_SetCol(250.0f,160.0f,60.0f,0.7f);
		p_Rect(0.0f,bb_.g_jscrh*0.4f,bb_.g_jscrw,bb_.g_jscrh*0.2f);
		p_ResetDraw();
		p_DrawImg(93,bb_.g_jscrw*0.5f,bb_.g_jscrh*0.48f,0.0f);
		if(t_fn==1){
			for(m_n=0;m_n<=10;m_n=m_n+1){
				p_SetCol(50.0f,50.0f,50.0f,(float)(m_n)/10.0f);
				p_Oval(bb_.g_jscrw*0.5f+(float)Math.sin((m_wr+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,bb_.g_jscrh*0.5f-(float)Math.cos((m_wr+m_n*16)*bb_std_lang.D2R)*(float)(m_u)*0.25f,8.0f,8.0f);
			}
		}
		if(t_fn==0){
			p_SetSize(1.0f,-3717.0f);
			p_SetCol(0.0f,0.0f,0.0f,0.2f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,136.0f,24.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,132.0f,20.0f);
			p_Oval(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,128.0f,16.0f);
			p_SetSize(2.0f,-3717.0f);
			p_SetCol(255.0f,255.0f,255.0f,1.0f);
			p_Text(bb_.g_jscrw*0.5f,bb_.g_jscrh*0.7f,"Click to Start",1.0f,1.0f,0);
		}
		if(t_fn==0){
			m_mdis=1;
			m_GameMode=1;
			p_Reload();
			bb_app.g_SetUpdateRate(60);
		}
		return 0;
	}
	public final int p_AnalogueControl(){
		m_ControlX=0.0f;
		m_ControlY=0.0f;
		if(m_mdAll==0){
			m_mcx=-1;
		}
		if(m_mdAll>0){
			m_mcx=48;
			m_mcy=(int)(bb_.g_jscrh-64.0f);
			// The touch stick only reacts left of x=128. Its offset from the centre is scaled by
			// 72: mx=120 with the centre at 48 gives 1.0.
			if(m_mx<128.0f){
				m_ControlX=((float)((float)(m_mx)-(float)(m_mcx)))/72.0f;
				m_ControlY=((float)((float)(m_my)-(float)(m_mcy)))/72.0f;
				if(bb_math.g_Abs2(m_ControlX)<0.1f && bb_math.g_Abs2(m_ControlY)<0.1f){
					m_ControlX=0.0f;
					m_ControlY=0.0f;
				}
				if(m_mx<(float)(m_mcx)-64.0f){
					m_mcx-=4;
				}
				if(m_mx>(float)(m_mcx)+64.0f){
					m_mcx+=4;
				}
				if(m_my<(float)(m_mcy)-64.0f){
					m_mcy-=4;
				}
				if(m_my>(float)(m_mcy)+64.0f){
					m_mcy+=4;
				}
			}
			if(m_mcx<0){
				m_mcx=m_mx;
				m_mcy=m_my;
			}
			p_SetCol(0.0f,100.0f,250.0f,0.25f);
			p_Oval((float)(m_mcx),(float)(m_mcy),12.0f,12.0f);
			p_Oval((float)(m_mx),(float)(m_my),8.0f,8.0f);
		}
		if(bb_math.g_Abs2(p_StickX(0,0))>0.2f || bb_math.g_Abs2(p_StickY(0,0))>0.2f){
			m_ControlX=p_StickX(0,0);
			m_ControlY=p_StickY(0,0);
		}
		// Keys ramp the held axis by 0.15 per frame and ease it back by 0.2 once released. When a
		// key is active, its value replaces the touch and pad input.
		if((p_PlayKey(0,0,0))!=0){
			m_ControlY2-=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(0,0,0)==0 && m_ControlY2<0.0f){
			m_ControlY2+=0.2f;
			if(m_ControlY2>0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(8,0,0))!=0){
			m_ControlY2+=0.15f;
			m_ControlY=m_ControlY2;
		}
		if(p_PlayKey(8,0,0)==0 && m_ControlY2>0.0f){
			m_ControlY2-=0.2f;
			if(m_ControlY2<0.0f){
				m_ControlY2=0.0f;
			}
			m_ControlY=m_ControlY2;
		}
		if((p_PlayKey(3,0,0))!=0){
			m_ControlX2-=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(3,0,0)==0 && m_ControlX2<0.0f){
			m_ControlX2+=0.2f;
			if(m_ControlX2>0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		if((p_PlayKey(5,0,0))!=0){
			m_ControlX2+=0.15f;
			m_ControlX=m_ControlX2;
		}
		if(p_PlayKey(5,0,0)==0 && m_ControlX2>0.0f){
			m_ControlX2-=0.2f;
			if(m_ControlX2<0.0f){
				m_ControlX2=0.0f;
			}
			m_ControlX=m_ControlX2;
		}
		// Clamp both the output and the ramp state to [-1, 1].
		if(m_ControlX<-1.0f){
			m_ControlX=-1.0f;
		}
		if(m_ControlX>1.0f){
			m_ControlX=1.0f;
		}
		if(m_ControlY<-1.0f){
			m_ControlY=-1.0f;
		}
		if(m_ControlY>1.0f){
			m_ControlY=1.0f;
		}
		if(m_ControlX2<-1.0f){
			m_ControlX2=-1.0f;
		}
		if(m_ControlX2>1.0f){
			m_ControlX2=1.0f;
		}
		if(m_ControlY2<-1.0f){
			m_ControlY2=-1.0f;
		}
		if(m_ControlY2>1.0f){
			m_ControlY2=1.0f;
		}
		if((bb_math.g_Abs2(m_ControlX)>0.05f || bb_math.g_Abs2(m_ControlY)>0.05f) && bb_.g_DebugMode==1){
			p_SetCol(0.0f,180.0f,250.0f,0.5f);
			p_Oval(bb_.g_jscrw-64.0f,bb_.g_jscrh-64.0f,12.0f,12.0f);
			p_Oval(bb_.g_jscrw-64.0f+m_ControlX*52.0f,bb_.g_jscrh-64.0f+m_ControlY*52.0f,8.0f,8.0f);
		}
		return 0;
	}
	public final int p_FreeSlot(){
		int t_ff=-1;
		int t_fn=0;
		// The scan keeps overwriting t_ff, so it returns the highest free slot, not the first. It
		// returns -1 when every slot is full. The last record starts at 2000, which is within the
		// 2500-float array.
		while(t_fn<=200){
			if(m_obj[t_fn*10]==0.0f){
				t_ff=t_fn*10;
			}
			t_fn+=1;
		}
		return t_ff;
	}
	public final int p_FreeParticle(){
		int t_fc=-1;
		int t_fn=0;
		// This also returns the highest free particle. With 250 as the limit, the last record
		// starts at 2500, inside the 5100-float array.
		while(t_fn<=m_MostParticles){
			if(m_Part[t_fn*10]==0.0f){
				t_fc=t_fn*10;
			}
			t_fn+=1;
		}
		return t_fc;
	}
	public final int p_ThrowParticle(float t_fx,float t_fy,int t_ftype,int t_fink,float t_fdirection,float t_fpower){
		// -3717 means "not given": the direction or power is then chosen at random.
		if(t_fdirection==-3717.0f){
			t_fdirection=bb_random.g_Rnd2(0.0f,360.0f);
		}
		if(t_fpower==-3717.0f){
			t_fpower=bb_random.g_Rnd2(3.0f,8.0f);
		}
		int t_ff=p_FreeParticle();
		if(t_ff>-1){
			m_Part[t_ff]=(float)(t_ftype);
			m_Part[t_ff+1]=t_fx;
			m_Part[t_ff+2]=t_fy;
			// Direction 0 points up, toward negative y. Direction 90 with power 5 gives a velocity
			// of about (5, 0).
			m_Part[t_ff+3]=(float)Math.sin(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+4]=-(float)Math.cos(bb_std_lang.D2R*t_fdirection)*t_fpower;
			m_Part[t_ff+5]=bb_random.g_Rnd2(0.0f,360.0f);
			m_Part[t_ff+6]=bb_random.g_Rnd2(-8.0f,8.0f);
			m_Part[t_ff+7]=bb_random.g_Rnd2(1.8f,2.5f);
			if(t_ftype==3){
				m_Part[t_ff+7]=0.8f;
			}
			m_Part[t_ff+8]=(float)(t_fink);
			m_Part[t_ff+9]=p_Rand(0.0f,255.0f);
		}
		return 0;
	}
}
