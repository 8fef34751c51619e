package com.RenveRex.Futrino_I15;

// Main menu: the scrolling level wheel, the highscore text, the options cog, the badges
// screen with its scrolling credit text, and keyboard and mouse input.
class c_MyApp extends c_App implements c_IOnHttpRequestComplete{
 int m_KeyPadMouse=0;
 int m_MenuSelect=0,m_GameMode=0,m_J_Font=0,m_GameType=0,m_MenuIn=0,m_mx=0,m_my=0,m_mdAll=0,m_mdis=0;
 int m_kdis=0,m_CreditsOn=0,m_OptionsOn=0,m_BadgesOn=0,m_CogOpt=1,m_mcx=0,m_mcy=0;
 int m_n=0,m_g=0,m_t=0,m_s=0,m_l=0,m_m=0,m_y=0,m_x=0,m_e=0,m_d=0,m_u=0,m_q=0,m_p=0,m_credscrB=0;
 int[] m_High=new int[55550];
 int[] m_imgd=new int[300];
 float m_MenuScrollAim=0,m_MenuAccel=0,m_MenuScroll=0,m_CogSpin=0,m_J_Scale_X=0,m_J_Scale_Y=0;
 float m_BadgesIn=0,m_BarWide=0,m_dx=0,m_cx=0,m_cy=0,m_dy=0,m_credscrA=0;
 float[] m_plr=new float[512];
 
 //Menu
 public final int p_Menu(){
  int t_Play=0;
  p_DoBG(0,0,80,-123);
  if (m_MenuIn<0){m_MenuIn+=0.25f;}
  m_BarWide=140+m_BadgesIn;
  if (m_kdis==0 && m_mdis==0 && p_PlayKeyAll(99,1)!=0 && bb_.g_isOuya==0){bb_std_lang.error("");}
  if (m_kdis==0 && m_mdis==0  && (p_PlayKeyAll(98,1)!=0 || bb_input.g_KeyDown(27)!=0) && bb_.g_isOuya==1){m_GameMode=4;m_kdis=1;m_mdis=1;}
  p_DoStars(-1,0);
  p_ResetDraw();p_SetSize(3,-3717);
  p_SetSize(1.5f+0,-3717);p_Alpha(0.75f);
  p_SetSize(2,-3717);p_Alpha(0.5f);
  p_SetSize(1.5f+0,-3717);p_Alpha(1);
  p_DrawImg(98,(bb_.g_jscrw-m_BarWide)*0.5f,80+m_MenuIn*12,0);
  p_ResetDraw();
  m_dx=bb_.g_jscrw-m_BarWide-m_MenuIn*8;
  //Options Overlay
  p_SetCol(255,255,255,0.2f);if (m_CogOpt==2){p_SetCol(255,255,255,1);}
  p_Rect(m_dx-2,-128,3,bb_.g_jscrh+128);
  p_SetCol(0,0,0,0.45f);if (m_CogOpt==2){p_SetCol(0,0,80,0.75f);}
  p_Rect(m_dx,-128,m_BarWide+32,bb_.g_jscrh+128);
  if (p_MouseIn(m_dx,-128,m_BarWide+32,bb_.g_jscrh)!=0 && m_CogOpt!=2 && m_mdis==0 && m_kdis==0){p_PlaySFX(99,1,1,0);m_CogOpt=2;m_kdis=1;m_mdis=1;}
  p_SetCol(100,255,100,0.5f);if (m_CogOpt!=1){p_SetCol(100,255,100,0);}
  p_SetSize(4,3);p_DrawImg(97,bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48,3);
  if (p_MouseIn_Centered(bb_.g_jscrw-m_BarWide/2.0f,bb_.g_jscrh-48,128,128)!=0 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play=1;m_CogOpt=1;m_mdis=1;p_PlaySFX(98,1,1,0);}
  if (p_MouseIn(m_dx,-128,m_BarWide+32,bb_.g_jscrh)!=0 && m_CogOpt==2 && m_mdis==0 && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){p_PlaySFX(99,1,1,0);m_CogOpt=2;m_kdis=1;m_mdis=1;t_Play=1;}
  
  //Score
  p_SetCol(255,200,100,1);p_SetSize(1.5f,-3717);
  m_g=(m_GameType-1)*10;
  // Score rows that fit the space, held to 1 to 10 to match the slots per level. For example, a
  // height of 480 gives 150 pixels of room.
  m_t=(int)(m_imgd[m_J_Font*3+1]*m_J_Scale_Y);
  m_s=(int)(bb_.g_jscrh-90-bb_.g_jscrh/2);
  m_l=(int)(float)Math.floor((float)(m_s/m_t));
  if (m_l<1){m_l=1;}
  if (m_l>10){m_l=10;}
  String t_ftxto="Top "+String.valueOf(m_l);
  if (m_l==1){t_ftxto="Highscore";}
  for (m_m=0;m_m<=m_l-1;m_m++){
   t_ftxto+="\\n"+p_rstr(m_High[m_g+m_m],11," ");
  }
  if ((m_CreditsOn==0 && m_OptionsOn==0) && m_MenuSelect<1001){p_Text(20+(bb_.g_jscrw-m_BarWide-m_MenuIn*4),60,t_ftxto,0,0,0);}
  p_SetCol(200,255,100,1);p_SetSize(1.5f,-3717);
   m_g+=10000;
   t_ftxto="Last "+String.valueOf(m_l);
   if (m_l==1){t_ftxto="Last";}
   for (m_m=0;m_m<=m_l-1;m_m++){
    t_ftxto+="\\n"+p_rstr(m_High[m_g+m_m],11," ");
   }
  //Move Menu Scroll
   p_ResetDraw();
   if (m_MenuAccel!=0){
    m_MenuScrollAim+=m_MenuAccel;
    // Drag momentum loses a quarter each frame and stops below 1, so a flick of 40 runs 40, 30,
    // 22.5, and so on.
    m_MenuAccel*=0.75f;
    if (bb_math.g_Abs2(m_MenuAccel)<1){m_MenuAccel=0;}
  }
  if (m_MenuScrollAim!=m_MenuScroll){
   // Eases the wheel toward its target by 1/8 of the gap each frame and snaps once within 0.5. For
   // example, a scroll of 0 with a target of -64 goes to -8, then -15, and so on.
   m_MenuScroll-=(m_MenuScroll-m_MenuScrollAim)/8;
   if (bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<0.5f){m_MenuScroll=m_MenuScrollAim;}
  }
   
  m_y=(int)(bb_.g_jscrh-64-m_MenuIn*8.0f);m_x=m_MenuIn*12+38;
  if (m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){
    //Cog
    p_SetCol(255,255,255,0.25f);if (m_CogOpt==0){p_SetCol(255,255,255,0.8f);}
    p_SetRot(0);p_SetSize(0.5f,-3717);
    p_DrawImg(85,m_x,m_y,1);p_ResetDraw();
    p_SetCol(255,255,255,1);p_SetSize(1.5f,-3717);if (m_CogOpt==0){m_CogSpin+=0.3f;m_CogSpin=m_CogSpin%360;}
    //Options
    if (bb_.g_isOuya==0){
     p_SetRot(m_CogSpin);p_DrawImg(95,m_x,m_y,8);p_SetRot(-m_CogSpin*2);p_DrawImg(95,m_x,m_y,9);p_SetRot(m_CogSpin*4);p_DrawImg(95,m_x,m_y,10);
     if (p_MouseIn_Centered(m_x,m_y,64,64)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1,1,0);m_CogOpt=0;}
    }
    if (bb_.g_isOuya==1){
     p_SetSize(2.2f,-3717);p_SetRot(0);p_DrawImg(97,m_x,m_y,1);
     if (p_MouseIn_Centered(m_x,m_y,64,64)!=0 && m_mdis==0 && m_kdis==0 && m_OptionsOn==0 && m_CreditsOn==0 && m_BadgesOn==0){bb_std_lang.error("");}
    }

    p_SetCol(255,255,255,0.25f);if (m_CogOpt==1){p_SetCol(255,255,255,0.8f);}
    p_SetSize(1.5f+0.0625f,-3717);p_SetRot(m_MenuScroll);p_DrawImg(85,m_x,m_y,3);
    //Move WithMouse
    if (m_mdAll==0){m_mcx=-1;}
    if (p_MouseIn_Centered(m_x,m_y,500,500)!=0 && p_MouseIn_Centered(m_x,m_y,64,64)==0 && m_mdis<1){
    	if (m_mcx==-1){m_mcx=m_mx;m_mcy=m_my;}
    	if (m_mcx>-1){
    	 // Mouse movement since the last frame becomes spin, clamped to ±40. Once the drag exceeds
    	 // 1, the flags go to -1. This blocks the click-to-play test, which needs 0, but still
    	 // allows picking a neighbour, which needs less than 1.
    	 m_dx=(m_mcx-m_mx+(m_mcy-m_my))*0.25f;m_MenuAccel-=m_dx;
    	 if (m_MenuAccel<-40){m_MenuAccel=-40;}if (m_MenuAccel>40){m_MenuAccel=40;}
    	 if (bb_math.g_Abs2(m_dx)>1){m_mdis=-1;m_kdis=-1;}m_CogOpt=1;
    	 m_mcx=m_mx;m_mcy=m_my;
    	}
    }
    //Main Menu
    int t_topmen=bb_std_lang.length(bb_.g_MenuSet)/2;
    int t_OpenTop=0,t_TotalScore=0;
    for (m_n=1;m_n<=1000;m_n++){
     // Each level has 10 score slots. Best scores start at (n-1)*10 and last scores start 10000
     // further on. The highest level with a last score sets how far the wheel opens.
     m_g=(m_n-1)*10;if (m_High[m_g]>0){t_TotalScore+=m_High[m_g];}m_g+=10000;
     if (m_High[m_g]>0 && m_n>t_OpenTop){t_OpenTop=m_n;}
    }
    if (t_OpenTop>999){t_OpenTop=999;}
    if (t_OpenTop>1000){t_OpenTop=1000;}
    // Keeps the selection within the opened levels, at 32 degrees of wheel per level.
    if (m_MenuSelect>t_OpenTop){m_MenuSelect=t_OpenTop;m_MenuScrollAim=-(m_MenuSelect*32);}
    m_e=m_MenuSelect;
	p_ResetDraw();
	// Only the seven entries around the selection are drawn, and only indices 0 to t_OpenTop.
	for (m_d=m_MenuSelect-3;m_d<=m_MenuSelect+3;m_d++){
		if (m_d>-1 && m_d<t_OpenTop+1){
		m_u=m_d%t_topmen;
		m_cx=m_d*32+45+3+m_MenuScroll;
		// Entries bulge outward near 45 degrees. At cx=45 the bulge is 67.5 and the radius is
		// 183.5. At 45 or more degrees away the radius stays 116.
		m_cy=bb_math.g_Abs2(m_cx-45);if (m_cy>45){m_cy=45;}m_cy=45-m_cy;m_cy=m_cy*1.5f;
		// While the wheel is moving, an entry crossing the 30 to 60 band becomes the selection.
		// Past either end, the wheel is pushed back.
		if (bb_math.g_Abs2(m_MenuAccel)>0.05f){
		 if ((m_cx<10+20 || m_cx>32*6+8) && m_d==m_e && m_MenuSelect==999){m_MenuAccel=4;}
		 if (m_cx>60 && m_cx<32*6+8 && m_d==m_e && m_MenuSelect==0){m_MenuAccel=-4;}
		 if (m_cx>10+20 && m_cx<60 && m_d!=m_e){m_MenuSelect=m_d;p_PlaySFX(99,1,1,0);}
		}
		m_dx=m_x+(float)Math.sin(m_cx*bb_std_lang.D2R)*(64+52+m_cy)*1;
		m_dy=m_y-(float)Math.cos(m_cx*bb_std_lang.D2R)*(64+52+m_cy)*1;
		p_SetSize(1,-3717);p_Alpha(0.5f);if (m_MenuSelect==m_d){p_SetSize(1+m_cy/60,-3717);p_Alpha(1);}
		if (m_CogOpt!=1){p_Alpha(0.3f);}
		// The six entry images repeat around the wheel.
		p_SetRot((m_cx-55)/2);m_s=m_d%6;
		p_DrawImg(95,m_dx,m_dy,m_s);
		p_SetSize(m_J_Scale_X*1.8f,-3717);
		// Levels show as three-digit 1-based numbers. Index 999 is labelled Final.
		if (m_d<999){p_Text(m_dx,m_dy,p_rstr(m_d+1,3,"0"),1,1,0);}
		if (m_d==999){p_Text(m_dx,m_dy,"Final",1,1,0);}
		if (m_d==m_MenuSelect){m_q=m_u*2+1;}
		if (p_MouseIn_Radius(m_dx,m_dy,64,64)!=0 && m_mdis==0 && m_mdAll>0 && m_MenuSelect==m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
			m_MenuSelect=m_d;m_MenuScrollAim=-(m_MenuSelect*32);m_CogOpt=1;m_mdis=1;
		 p_PlaySFX(98,1,1,0);t_Play=1;
		}
		if (p_MouseIn_Radius(m_dx,m_dy,64-12,64-12)!=0 && m_mdis<1 && m_mdAll>0 && m_MenuSelect!=m_d && bb_math.g_Abs2(m_MenuScroll-m_MenuScrollAim)<2 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
		 m_MenuSelect=m_d;m_MenuScrollAim=-(m_MenuSelect*32);m_CogOpt=1;m_mdis=-1;
		 p_PlaySFX(99,1,1,0);
		}
   }
	}
  p_ResetDraw();
  //Xbox/Joystick
  if (p_PlayKey(0,1,0)==0 && p_PlayKey(8,1,0)==0){m_plr[21]=0;m_plr[22]=30;}
  if (p_PlayKey(0,1,0)!=0 || p_PlayKey(8,1,0)!=0){m_plr[21]-=1;if (m_plr[21]<0){m_kdis=0;}}
  if (m_CogOpt==1){
   if (bb_.g_jscrw>600){p_SetSize(1.5f+0,-3717);p_Text((240),(bb_.g_jscrh-52-m_MenuIn*3),"Levels : "+String.valueOf(t_OpenTop+1),0,0,0);p_Text((240),(bb_.g_jscrh-32-m_MenuIn*3),"Score : "+String.valueOf(t_TotalScore),0,0,0);}
   if (p_PlayKey(0,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect>0 && m_plr[21]<1 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
    m_plr[21]=m_plr[22];m_plr[22]-=12;if (m_plr[22]<3){m_plr[22]=3;}m_kdis=1;m_mdis=1;m_MenuSelect-=1;p_PlaySFX(99,1,1,0);
    m_MenuScrollAim=-(m_MenuSelect*32);
   }
   if (p_PlayKey(8,1,0)!=0 && m_kdis==0 && m_mdis==0 && m_MenuSelect<999 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
    m_plr[21]=m_plr[22];m_plr[22]-=12;if (m_plr[22]<3){m_plr[22]=3;}m_kdis=1;m_mdis=1;m_MenuSelect+=1;p_PlaySFX(99,1,1,0);
    m_MenuScrollAim=-(m_MenuSelect*32);
   }
  }
  if (p_PlayKey(3,1,0)!=0 && m_CogOpt>0 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){m_CogOpt-=1;m_mdis=1;m_kdis=1;p_PlaySFX(99,1,1,0);}
  if (p_PlayKey(5,1,0)!=0 && m_CogOpt<2 && m_kdis==0 && m_mdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){m_CogOpt+=1;m_mdis=1;m_kdis=1;p_PlaySFX(99,1,1,0);}
  if ((p_PlayKey(10,1,0)!=0 || p_PlayKey(11,1,0)!=0 || p_PlayKey(12,1,0)!=0) && m_kdis==0 && m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){t_Play=1;p_PlaySFX(98,1,1,0);m_kdis=1;}
  // The game type is the 1-based level number, held to 1 to 1000.
  m_GameType=m_MenuSelect+1;if (m_GameType<1){m_GameType=1;}if (m_GameType>1000){m_GameType=1000;}
  if (m_CreditsOn==0 && m_OptionsOn==0 && m_BadgesOn==0){
  if (t_Play==1 && m_CogOpt==0){//Options
   if (bb_.g_isOuya==0){m_OptionsOn=1;m_mdis=1;p_PlaySFX(99,1,1,0);m_CogOpt=0;m_kdis=1;}
   if (bb_.g_isOuya==1){bb_std_lang.error("");}
  }
  if (t_Play==1 && m_CogOpt==1){//Level Select
   // Records how play was started: 2 with the mouse held, otherwise 1. It drops to 0 when any of
   // keys 10 to 15 reports under these arguments.
   if (m_mdAll>0){m_KeyPadMouse=2;}if (m_mdAll==0){m_KeyPadMouse=1;
    if (p_PlayKey(10,0,-1)!=0 || p_PlayKey(11,0,-1)!=0 || p_PlayKey(12,0,-1)!=0 || p_PlayKey(13,0,-1)!=0 || p_PlayKey(14,0,-1)!=0 || p_PlayKey(15,0,-1)!=0){m_KeyPadMouse=0;}
   }
   m_MenuScrollAim=-(m_MenuSelect*32);m_mdis=1;m_kdis=1;m_GameMode=11;
  }
  if (t_Play==1 && m_CogOpt==2){//Badges
   m_mdis=1;m_kdis=1;m_BadgesOn=1;
   m_mdis=1;p_PlaySFX(99,1,1,0);m_kdis=1;
  }
  }
  p_ResetDraw();p_SetSize(0.25f,-3717);
  if (m_CogOpt==2){p_SetSize(0.35f,-3717);}
  p_DrawImg(93,bb_.g_jscrw-m_BarWide/2.0f,32,0);
  p_ResetDraw();
  }
  if (m_BadgesOn==1){if ((p_PlayKeyAll(10,1)!=0 || p_PlayKeyAll(11,1)!=0 || p_PlayKeyAll(12,1)!=0 || p_PlayKeyAll(13,1)!=0 || m_mdAll>0) && m_kdis==0 && m_mdis==0){m_BadgesOn=0;p_PlaySFX(99,1,1,0);m_kdis=1;m_mdis=1;}
   m_credscrA-=0.3f;
   if (p_PlayKeyAll(8,1)!=0 || p_PlayKeyAll(0,1)!=0){m_credscrA-=1.5f;}
   // Credits scroll one line per 16 pixels. Crossing a line advances the start index and rewinds
   // the offset.
   if (m_credscrA<-16){m_credscrA+=16;m_credscrB+=1;}
   m_t=bb_std_lang.length(bb_.g_CreditText)-1;
   p_ResetDraw();
   for (m_n=-3;m_n<=4;m_n++){
    // Lines fade with distance from the centre. At n=0 the alpha is full, and at n=4 it is zero,
    // since 64/40 minus 0.3 clamps to 1.
    float t_fp=(bb_math.g_Abs2((m_n*16+m_credscrA)/40)-0.3f);
    if (t_fp<0){t_fp=0;}if (t_fp>1){t_fp=1;}p_Alpha(1-t_fp);
    // Wraps the line index, including negative values, over m_t entries.
    m_m=(m_n+m_credscrB)%m_t;if (m_m<0){m_m=m_t+m_m;}
    p_Text(bb_.g_jscrw-m_BarWide+(bb_.g_jscrw-160),bb_.g_jscrh-64-m_p*24+m_n*16+m_credscrA,bb_.g_CreditText[m_m],0.8f,0.8f,0);
   }
  }
  return 0;
 }
}
