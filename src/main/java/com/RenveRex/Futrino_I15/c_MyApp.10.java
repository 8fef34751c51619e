package com.RenveRex.Futrino_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete
{
	int m_GameType;
	int m_n;
	int m_c;
	int m_w;
	int m_b;
	int m_g;
	int m_h;
	int m_r;
	int m_a;
	int m_t;
	int m_m;
	int m_y;
	int m_x;
	int m_e;
	int m_d;
	int m_q;
	float[] m_plr = new float[512];
	int m_p;
	int m_Dead;
	float m_gbz = 31;
	int m_RoomID;
	int[] m_grid = new int[2006000];
	int m_i;
	float[] m_obj = new float[2500];
	int m_f;
	int[] m_RoomHole = new int[5];
	public final int p_ResetPlayers()
	{
		m_n=0;
		while(m_n<=499)
		{
			m_plr[m_n]=0;
			m_n=m_n+1;
		}
		return 0;
	}
	public final int p_BuildWorld()
	{
		m_Dead=0;
		// Seed depends only on GameType, so each level's layout is always the same.
		bb_random.g_Seed=m_GameType*1234+128;
		m_plr[17]=50;
		m_plr[18]=4;
		m_n=0;
		while(m_n<=15)
		{
			m_r=(int)bb_random.g_Rnd2(0,10);
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=2000000)
		{
			m_grid[m_n]=0;
			m_n=m_n+1;
		}
		m_n=0;
		while(m_n<=2000)
		{
			m_obj[m_n]=0;
			m_n=m_n+1;
		}
		m_f=p_Rand(0,3);
		// Build the 32x32 rooms, each 16x12 tiles of 10 ints, walled on all sides
		m_x=0;
		while(m_x<=31)
		{
			m_y=0;
			while(m_y<=31)
			{
				// Each room is 16x12 tiles of 10 ints, so 1920 ints per room. Tile (a,b) starts at
				// (b*16+a)*10, where slot 0 is the tile type, 1 its rotation and 5 and 6 the
				// room's x and y.
				m_RoomID=(m_y*32+m_x)*1920;
				// Style base is 23, 27, 31 or 35, shared by each 2x2 block of rooms. Walls are
				// base+2 and corners base+1.
				m_c=(m_f+(m_x/2+m_y/2))%4*4+23;
				m_a=0;
				while(m_a<=15)
				{
					m_b=0;
					while(m_b<=11)
					{
						m_i=m_RoomID+(m_b*16+m_a)*10;
						m_grid[m_i]=0;
						if(m_a==0 || m_b==0 || m_a==15 || m_b==11)
						{
							m_grid[m_i]=1;
						}
						if(m_a==0)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=90;
						}
						if(m_b==0)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=0;
						}
						if(m_a==15)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=90;
						}
						if(m_b==11)
						{
							m_grid[m_i]=m_c+2;
							m_grid[m_i+1]=180;
						}
						if(m_a==0 && m_b==0)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=0;
						}
						if(m_a==15 && m_b==0)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=90;
						}
						if(m_a==15 && m_b==11)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=180;
						}
						if(m_a==0 && m_b==11)
						{
							m_grid[m_i]=m_c+1;
							m_grid[m_i+1]=-90;
						}
						m_grid[m_i+5]=m_x;
						m_grid[m_i+6]=m_y;
						m_b=m_b+1;
					}
					m_a=m_a+1;
				}
				// Slots 7..9 of a room's first tile hold the markers for paths 2..0, and must be
				// zero here for the visited checks below to work.
				m_grid[m_RoomID+9]=0;
				m_grid[m_RoomID+8]=0;
				m_grid[m_RoomID+7]=0;
				m_y=m_y+1;
			}
			m_x=m_x+1;
		}
		// Starting room
		m_x=p_Rand(12,20);
		m_y=p_Rand(12,20);
		m_d=0;
		// With tile size 31 a room is 496 wide. Room x 12 gives 12*496+248=6200, the room centre.
		m_plr[1]=m_x*(m_gbz*16)+m_gbz*8;
		m_plr[2]=m_y*(m_gbz*12)+m_gbz*7;
		m_plr[11]=(float)(m_x);
		m_plr[12]=(float)(m_y);
		m_plr[13]=m_plr[11]*(m_gbz*16)+m_gbz*8;
		m_plr[14]=m_plr[12]*(m_gbz*12)+m_gbz*5;
		m_plr[51]=m_x;
		m_plr[52]=m_y;
		m_plr[53]=m_plr[1];
		m_plr[54]=m_plr[2];
		m_plr[55]=0;
		m_plr[56]=0;
		m_plr[57]=0;
		m_plr[60]=0;
		m_plr[61]=0;
		m_plr[62]=0;
		m_plr[70]=0;
		m_plr[71]=0;
		m_plr[72]=0;
		m_plr[80]=0;
		m_plr[81]=0;
		m_plr[82]=0;
		m_RoomID=(m_y*32+m_x)*1920;
		// Offset 860 is tile 86, so row 5 and column 6. These 16 values fill the 4x4 block at rows
		// 5..8 and columns 6..9.
		m_grid[m_RoomID+860]=100;
		m_grid[m_RoomID+870]=101;
		m_grid[m_RoomID+880]=102;
		m_grid[m_RoomID+890]=103;
		m_grid[m_RoomID+1020]=104;
		m_grid[m_RoomID+1030]=105;
		m_grid[m_RoomID+1040]=106;
		m_grid[m_RoomID+1050]=107;
		m_grid[m_RoomID+1180]=108;
		m_grid[m_RoomID+1190]=109;
		m_grid[m_RoomID+1200]=110;
		m_grid[m_RoomID+1210]=111;
		m_grid[m_RoomID+1340]=112;
		m_grid[m_RoomID+1350]=113;
		m_grid[m_RoomID+1360]=114;
		m_grid[m_RoomID+1370]=115;
		// Carve three random paths from the starting room, opening gaps between neighbouring rooms
		m_q=(m_GameType-1)%25/5+4;
		m_q=m_q+m_GameType/25*2;
		m_m=0;
		while(m_m<=2)
		{
			m_x=(int)m_plr[11];
			m_y=(int)m_plr[12];
			m_n=0;
			while(m_n<=m_q)
			{
				if(m_n>0)
				{
					m_d=p_Rand(1,4);
					// Paths stay in rooms 1..30, so neighbour lookups stay inside the grid and the
					// fill loop below reaches every path room. A rejected move sets m_d to 0, so a
					// step is skipped but still counts toward m_q.
					if(m_d==2 && m_x>29)
					{
						m_d=0;
					}
					if(m_d==2 && m_grid[(m_y*32+(m_x+1))*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==4 && m_x<2)
					{
						m_d=0;
					}
					if(m_d==4 && m_grid[(m_y*32+(m_x-1))*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==3 && m_y>29)
					{
						m_d=0;
					}
					if(m_d==3 && m_grid[((m_y+1)*32+m_x)*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
					if(m_d==1 && m_y<2)
					{
						m_d=0;
					}
					if(m_d==1 && m_grid[((m_y-1)*32+m_x)*1920+(9-m_m)]>0)
					{
						m_d=0;
					}
				}
				if(m_d>0 || m_n==0)
				{
					if(m_d==1)
					{
						m_y=m_y-1;
					}
					if(m_d==2)
					{
						m_x=m_x+1;
					}
					if(m_d==3)
					{
						m_y=m_y+1;
					}
					if(m_d==4)
					{
						m_x=m_x-1;
					}
					m_RoomID=(m_y*32+m_x)*1920;
					// The marker holds the direction of entry (1 up, 2 right, 3 down, 4 left). The
					// start room gets 1, so it counts as visited too.
					m_grid[m_RoomID+(9-m_m)]=m_d;
					if(m_n==0)
					{
						m_grid[m_RoomID+(9-m_m)]=1;
					}
					m_g=p_Rand(0,15);
					if(m_d==1 || m_d==3)
					{
						m_g=p_Rand(0,11);
					}
					// m_g is the gap centre. A width of 2 opens the whole wall except the two
					// tiles at each end, and wider gaps are clamped to stay inside the wall.
					m_h=p_Rand(2,4);
					if(m_h>2 && m_g<m_h+1)
					{
						m_g=m_h+1;
					}
					if(m_h>2 && m_g>14-m_h)
					{
						m_g=14-m_h;
					}
					if(m_h>2 && (m_d==2 || m_d==4) && m_g>10-m_h)
					{
						m_g=10-m_h;
					}
					m_a=0;
					while(m_a<=15)
					{
						m_b=0;
						while(m_b<=11)
						{
							m_i=m_RoomID+(m_b*16+m_a)*10;
							if(m_d==1 && m_b==11 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
							{
								m_grid[m_i]=0;
							}
							if(m_d==2 && m_a==0 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
							{
								m_grid[m_i]=0;
							}
							if(m_d==3 && m_b==0 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
							{
								m_grid[m_i]=0;
							}
							if(m_d==4 && m_a==15 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
							{
								m_grid[m_i]=0;
							}
							m_b=m_b+1;
						}
						m_a=m_a+1;
					}
					// Opens the matching wall of the room just left. The start step has no
					// previous room.
					if(m_d>0)
					{
						m_a=0;
						while(m_a<=15)
						{
							m_b=0;
							while(m_b<=11)
							{
								if(m_d==1)
								{
									m_RoomID=((m_y+1)*32+m_x)*1920;
								}
								if(m_d==2)
								{
									m_RoomID=(m_y*32+(m_x-1))*1920;
								}
								if(m_d==3)
								{
									m_RoomID=((m_y-1)*32+m_x)*1920;
								}
								if(m_d==4)
								{
									m_RoomID=(m_y*32+(m_x+1))*1920;
								}
								m_i=m_RoomID+(m_b*16+m_a)*10;
								if(m_d==3 && m_b==11 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
								{
									m_grid[m_i]=0;
								}
								if(m_d==4 && m_a==0 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
								{
									m_grid[m_i]=0;
								}
								if(m_d==1 && m_b==0 && (bb_math.g_Abs(m_a-m_g)<m_h || m_h==2) && m_a>1 && m_a<14)
								{
									m_grid[m_i]=0;
								}
								if(m_d==2 && m_a==15 && (bb_math.g_Abs(m_b-m_g)<m_h || m_h==2) && m_b>1 && m_b<10)
								{
									m_grid[m_i]=0;
								}
								m_b=m_b+1;
							}
							m_a=m_a+1;
						}
					}
				}
				m_n=m_n+1;
			}
			m_m=m_m+1;
		}
		m_e=2;
		if((m_GameType-1)%12>1)
		{
			m_e=3;
		}
		if((m_GameType-1)%12>3)
		{
			m_e=4;
		}
		if((m_GameType-1)%12>5)
		{
			m_e=5;
		}
		// Fill the path rooms with crates, weapons and enemies, then fix up wall tiles next to openings
		int x=1;
		while(x<=30)
		{
			int y=1;
			while(y<=30)
			{
				m_RoomID=(y*32+x)*1920;
				if((m_grid[m_RoomID+7]>0 || m_grid[m_RoomID+8]>0 || m_grid[m_RoomID+9]>0) && (x!=m_plr[11] || y!=m_plr[12]))
				{
					m_x=p_Rand(4,12);
					m_y=p_Rand(4,8);
					// Forces a cluster at least 3 tiles long. It spans tiles 2..14 by 2..10, so it
					// stays inside the walls.
					do
					{
						m_w=p_Rand(0,2);
						m_h=p_Rand(0,2);
					}while(!(m_w!=0 || m_h!=0));
					m_t=48;
					m_a=m_x-m_w;
					while(m_a<=m_x+m_w)
					{
						m_b=m_y-m_h;
						while(m_b<=m_y+m_h)
						{
							m_i=m_RoomID+(m_b*16+m_a)*10;
							if(m_grid[m_i]==0)
							{
								if(bb_random.g_Rnd2(0,10)<7)
								{
									m_grid[m_i]=m_t;
									m_p=p_Rand(349,bb_.g_MaxWeaps+348);
									if(p_Rand(0,8)<4)
									{
										m_p=p_Rand(308,bb_.g_MaxBads+307);
										// Enemy id 312 is never placed; it becomes 309.
										if(m_p==312)
										{
											m_p=309;
										}
									}
									if(p_Rand(0,10)<m_e)
									{
										m_grid[m_i]=m_p;
									}
									m_grid[m_i+7]=p_Rand(1,2);
								}
							}
							m_b=m_b+1;
						}
						m_a=m_a+1;
					}
				}
				m_x=0;
				while(m_x<=15)
				{
					m_y=0;
					while(m_y<=11)
					{
						m_i=m_RoomID+(m_y*16+m_x)*10;
						// Types 25, 29, 33 and 37 are the base+2 walls. A wall tile next to an
						// empty tile along its own line becomes a base+3 end piece facing the gap.
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==0 || m_grid[m_i+1]==180) && m_grid[m_i+10]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=0;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==0 || m_grid[m_i+1]==180) && m_grid[m_i-10]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=180;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==90 || m_grid[m_i+1]==-90) && m_grid[m_i-160]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=-90;
						}
						if((m_grid[m_i]==25 || m_grid[m_i]==29 || m_grid[m_i]==33 || m_grid[m_i]==37) && (m_grid[m_i+1]==90 || m_grid[m_i+1]==-90) && m_grid[m_i+160]==0)
						{
							m_grid[m_i]=m_grid[m_i]+1;
							m_grid[m_i+1]=90;
						}
						m_y=m_y+1;
					}
					m_x=m_x+1;
				}
				y=y+1;
			}
			x=x+1;
		}
		// Place one target on each path, preferring rooms far from the start
		m_n=0;
		while(m_n<=2)
		{
			m_f=0;
			// The required distance m_q/4 starts at 63, which no room can meet. It only shrinks
			// each try, so the target lands about as far from the start as the path reaches.
			m_q=256;
			int tries2=0;
			do
			{
				m_f=0;
				m_q=m_q-1;
				if(m_q<1)
				{
					m_q=0;
				}
				m_x=p_Rand(0,31);
				m_y=p_Rand(0,31);
				tries2=tries2+1;
				if(bb_math.g_Abs2(m_x-m_plr[11])>m_q/4 || bb_math.g_Abs2(m_y-m_plr[12])>m_q/4)
				{
					if(m_grid[(m_y*32+m_x)*1920+(9-m_n)]>0)
					{
						m_f=1;
					}
				}
			}while(!(m_f==1));
			m_RoomID=(m_y*32+m_x)*1920;
			int tries=0;
			do
			{
				m_f=0;
				m_a=p_Rand(1,14);
				m_b=p_Rand(1,10);
				m_i=m_RoomID+(m_b*16+m_a)*10;
				tries=tries+1;
				if(m_grid[m_i]>47 && m_grid[m_i]<52)
				{
					m_f=1;
					// Crate types 48..51 become targets 200+n*10 plus the type mod 8. After 500
					// tries any tile is used.
					m_grid[m_i]=m_grid[m_i]%8+200+m_n*10;
				}
				if(tries>500)
				{
					m_f=1;
					m_grid[m_i]=m_grid[m_i]%8+200+m_n*10;
					m_grid[m_i+7]=2;
				}
				// Global tile coordinates are room*32 + tile, so room x 5 with tile a 3 gives 163.
				m_plr[m_n*10+61]=(float)(m_x*32+m_a);
				m_plr[m_n*10+62]=(float)(m_y*32+m_b);
				m_plr[m_n*10+63]=(float)(m_x);
				m_plr[m_n*10+64]=(float)(m_y);
			}while(!(m_f==1));
			m_n=m_n+1;
		}
		// Rooms open only left and right may get extra obstacles
		x=0;
		while(x<=31)
		{
			int y=0;
			while(y<=31)
			{
				m_RoomID=(y*32+x)*1920;
				m_RoomHole[0]=0;
				m_RoomHole[1]=0;
				m_RoomHole[2]=0;
				m_RoomHole[3]=0;
				m_RoomHole[4]=0;
				if(m_grid[(y*32+x)*1920+9]>0 || m_grid[(y*32+x)*1920+8]>0 || m_grid[(y*32+x)*1920+7]>0)
				{
					m_x=0;
					while(m_x<=15)
					{
						m_i=m_RoomID+(m_x+0)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[1]=1;
						}
						// 176 is 11*16, which is the bottom row.
						m_i=m_RoomID+(m_x+176)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[3]=1;
						}
						m_x=m_x+1;
					}
					m_y=0;
					while(m_y<=11)
					{
						m_i=m_RoomID+(m_y*16+0)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[4]=1;
						}
						m_i=m_RoomID+(m_y*16+15)*10;
						if(m_grid[m_i]==0)
						{
							m_RoomHole[2]=1;
						}
						m_y=m_y+1;
					}
					// Holes are indexed 1 top, 2 right, 3 bottom, 4 left.
					if(m_RoomHole[1]==0 && m_RoomHole[3]==0 && m_RoomHole[2]==1 && m_RoomHole[4]==1)
					{
						if(m_GameType>8)
						{
							if(bb_random.g_Rnd2(0,10)<6)
							{
								m_a=1;
								while(m_a<=3)
								{
									m_x=m_a*4-1;
									m_y=p_Rand(2,8);
									m_i=m_RoomID+(m_y*16+m_x)*10;
									if(m_grid[m_i]==0)
									{
										m_grid[m_i]=412;
									}
									m_a=m_a+1;
								}
							}
						}
					}
				}
				y=y+1;
			}
			x=x+1;
		}
		m_plr[27]=p_Rand(0,3)*20;
		m_plr[28]=p_Rand(0,3)*20;
		m_plr[29]=p_Rand(0,3)*20;
		p_PlaySFX(20,1,1,0);
		return 0;
	}
}
