package com.jalrevex.android;
import android.content.Context;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DataSaver implements Serializable{
    private int ageRangeID;
    private String[] ageRange;
    private int userID;
    private String PassWord;
    private int trainDayLastUpload;
    private int trainDay;
    private int nowTrainModule;
    private String VIP;
    private String lastFinishTime;
    private int loadedAgeRangeID;
    private int loadedTrainDay;
    private int[] loadedModuleIndexs;
    private int[] loadedModuleTimes;
    private String[] loadedModuleCongratulationWords;

    private int vision_NumOfTrainModule;
    private int listen_NumOfTrainModule;
	private boolean comeFromEntranceNinetyDays;
    private int ErrorClassid;
	public String[] moduleNamesCH;
	private int maxTrainDay;
	private int minMinuteForNextDaysTrain;

    private Class[] moduleClass;

         public Class getmoduleClass(Context context,int id){
             if(id>-1&&id<moduleClass.length) {
                 Class MC=moduleClass[id];
         	   setModule(id);
         	 if(comeFromEntranceNinetyDays){
        		 	   settargetRightAnswerTimes(getmoduleTimes(context, ageRangeID, trainDay, nowTrainModule));	   
         	 }else{
        		 	   settargetRightAnswerTimes(999999999);
         	 }   return MC;}
            else if(id==-3)return SwitchModuleVision.class;
            else if(id==-4)return SwitchModuleListen.class;
            else if(id==-5)return SwitchModuleEndOfDay2.class;
            else if(id==-7)return SwitchModuleNeedNetWork.class;
            else if(id==-8)return HomePage.class;

            else if(id==-10){return SwitchModuleNeedVip2.class;}

            else if(id==-15)return SwitchModuleEmptyDayPlan.class;

            else if(id==-20)return SwitchModuleFinishAllTrain.class;

            else{ErrorClassid=id; return SwitchModuleError.class;}

        }

  public Class turnToNewClass(Context context,int ClassID){
	  Class targetClass=SwitchModuleError.class;
	 
	  loadTodaysTrainData(context,ageRangeID,trainDay);
	  int a=0;
  if((trainDay-trainDayLastUpload)>5) { 
	  		
	  	System.out.println("需要联网同步天数,联网同步前：trainDay="+trainDay+",trainDayLastUpload="+trainDayLastUpload);
	  uploadAndDownLoadTrainDayForUser(context, String.valueOf(userID), PassWord, null);
	    System.out.println("需要联网同步天数,联网同步后：trainDay="+trainDay+",trainDayLastUpload="+trainDayLastUpload);
  }
	
  
  if((trainDay-trainDayLastUpload)>5){
  	      targetClass=getmoduleClass(context, -7);//需要联网更新
  	      ErrorClassid= -7;
  		} else if(!vipCheck(String.valueOf(userID),VIP)&&trainDay>Integer.valueOf(Agency.getInstance().getTrial_day())){
  				 
  			 
  			targetClass=getmoduleClass(context, -10);//超过试用天数,需要购买VIP
  			ErrorClassid= -10;
  		}
	  else if (ClassID==-8) 
      {//-8 回到主页面
		if(nowTrainModule>=(vision_NumOfTrainModule+listen_NumOfTrainModule)&&vision_NumOfTrainModule+listen_NumOfTrainModule!=0)
		{ //默认在结束模块的情况
			nextModule(context);	
			loadTodaysTrainData(context,ageRangeID,trainDay);
		}
		
		
		 if(vision_NumOfTrainModule+listen_NumOfTrainModule!=0&&nowTrainModule>=0&&nowTrainModule<vision_NumOfTrainModule+listen_NumOfTrainModule)
		{
			int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
			a=trainDay;
			
			
			while((index<0||index>=moduleClass.length)&&a==trainDay){
				nextModule(context);
				index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
				
			}
		}
		
		
		try {
			lastFinishTime=getValue_nowday_UseriIDModule(context, 0, String.valueOf(getuserID()), 4);
		} catch (Exception e) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
		}
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String now=df.format(date);//将实例信息格式化为String类型
		Date d1;
		Date d2;
		long diffMins;
		try {
			d1 = df.parse(now);
			d2 = df.parse(lastFinishTime);
		 diffMins = (d1.getTime() - d2.getTime())/60000;
		} catch (Exception e1) {
			e1.printStackTrace();
			diffMins=0;
		}
		if(trainDay>maxTrainDay){
			 targetClass= getmoduleClass(context,-20);
		}else if(diffMins<minMinuteForNextDaysTrain){
			targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面
			 
		}else if(vision_NumOfTrainModule+listen_NumOfTrainModule==0){
			targetClass= getmoduleClass(context,-15);// 空计划的界面
			 
		} else if(nowTrainModule<vision_NumOfTrainModule){
			targetClass= getmoduleClass(context,-3);//-3 切换至 视觉的界面
			
	    } else if(nowTrainModule>=vision_NumOfTrainModule&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule)){
			targetClass= getmoduleClass(context,-4);//-4 切换至 听觉的界面
	   }
	  }else if(ClassID<0){//#完成各部分出现错误的情况
		  if((vision_NumOfTrainModule+listen_NumOfTrainModule)!=0&&nowTrainModule>=0&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule)){
	int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
	a=trainDay;
	while((index<0||index>=moduleClass.length)&&a==trainDay){
		nextModule(context);
		index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
		
	}
	    if(a==trainDay){
	    	targetClass= getmoduleClass(context,index);
	    }else{
	    	if(trainDay<=maxTrainDay){
	    	targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面	
	    	
	    	}else{
	    	targetClass= getmoduleClass(context,-20);//-20跳转至 结束的任务界面	
	    	}  
	    }
		  }
	  } else{//普通的正常情况

		  nextModule(context);
		if(nowTrainModule>=(vision_NumOfTrainModule+listen_NumOfTrainModule)&&vision_NumOfTrainModule+listen_NumOfTrainModule!=0)
		{ //默认在结束模块的情况
			nextModule(context);	
			loadTodaysTrainData(context,ageRangeID,trainDay);
		}
		
		
		if(vision_NumOfTrainModule+listen_NumOfTrainModule!=0&&nowTrainModule>=0&&nowTrainModule<(vision_NumOfTrainModule+listen_NumOfTrainModule))
		{
			int index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
			a=trainDay;
			while((index<0||index>=moduleClass.length)&&a==trainDay){
				nextModule(context);
				index=getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule);
		
			}
			   
		}
		
		
		try {
			lastFinishTime=getValue_nowday_UseriIDModule(context, 0, String.valueOf(getuserID()), 4);
		} catch (Exception e) {
			System.out.println("DataSaver:过程getModuleInfo数据转换错误错误");
			e.printStackTrace();
		}
		Date date = new Date();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
		String now=df.format(date);//将实例信息格式化为String类型
		Date d1;
		Date d2;
		long diffMins;
		try {
			d1 = df.parse(now);
			d2 = df.parse(lastFinishTime);
		 diffMins = (d1.getTime() - d2.getTime())/60000;
		} catch (Exception e1) {
			e1.printStackTrace();
			diffMins=0;
		}
		if(trainDay>maxTrainDay){
			 targetClass= getmoduleClass(context,-20);
		}else if(diffMins<minMinuteForNextDaysTrain){
			targetClass= getmoduleClass(context,-5);//-5 完成的 日常任务界面	
			 
		}else if(vision_NumOfTrainModule+listen_NumOfTrainModule==0){
			targetClass= getmoduleClass(context,-15);// -15跳转至 空计划的界面
			 
		} else if(nowTrainModule==vision_NumOfTrainModule&&listen_NumOfTrainModule!=0){
			
			targetClass= getmoduleClass(context,-4);//-4 切换至 听觉的界面
		
	    } else{
			targetClass= getmoduleClass(context,getmoduleIndex(context, ageRangeID, trainDay,nowTrainModule));
	   }

	  }
	  return targetClass;
  }


    

    public boolean vipCheck(String userID_string,String vip){
    	if(userID_string==null||userID_string.equals("")||vip==null||vip.equals("")){
			return false;
		}
    	if(vip.equals(AES.encrypt(userID_string, "VIP"))){
    		return true;
    	}else{
        	return false;
    	}
    }
   
   private void loadTodaysTrainData(Context context,int tempageRangeID,int tempTrainDay){
	   if(loadedAgeRangeID!=tempageRangeID||loadedTrainDay!=tempTrainDay||loadedModuleIndexs==null){
		   DataCheck DataCheck1 = new DataCheck();
			String VISION_TEMP=getResourse(context, DataCheck1, "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"vision"));
                boolean a=true;

			if (VISION_TEMP.equals("")) {
				System.out.println("DataSaver:过程settrainplanforuser错误: " + "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"vision")
						+ " 数据获取失败");
				a=false;
			}
			
			String LISTEN_TEMP=getResourse(context, DataCheck1, "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"listen"));
			if (LISTEN_TEMP.equals(""))  {
				System.out.println("DataSaver:过程settrainplanforuser错误: " + "trainplan_no" + (String.valueOf(tempageRangeID) + "_"+"listen")
						+ " 数据获取失败");
				a=false;
			}
			if(a){ 
				String[] VISION_TEMP_FORMAT_day=VISION_TEMP.split("@");
				 VISION_TEMP_FORMAT_day=VISION_TEMP_FORMAT_day[0].split("'");
				int DAYSFOR_VISION=VISION_TEMP_FORMAT_day.length;
				String[][] VISION_TEMP_FORMAT_day_module = new String[VISION_TEMP_FORMAT_day.length][];
				for(int i_TEMP=0;i_TEMP<VISION_TEMP_FORMAT_day.length;i_TEMP++){
                    VISION_TEMP_FORMAT_day_module[i_TEMP] = VISION_TEMP_FORMAT_day[i_TEMP].split("_");

                }
				 VISION_TEMP_FORMAT_day=LISTEN_TEMP.split("@");
				 VISION_TEMP_FORMAT_day=VISION_TEMP_FORMAT_day[0].split("'");
				int DAYSFOR_LISTEN=VISION_TEMP_FORMAT_day.length;
				String[][] LISTEN_TEMP_FORMAT_day_module = new String[DAYSFOR_LISTEN][];
				
				for(int i_TEMP=0;i_TEMP<VISION_TEMP_FORMAT_day.length;i_TEMP++){
                    LISTEN_TEMP_FORMAT_day_module[i_TEMP] = VISION_TEMP_FORMAT_day[i_TEMP].split("_");

                }
				
				
				 vision_NumOfTrainModule=0;
				 if(tempTrainDay>0&&tempTrainDay-1<VISION_TEMP_FORMAT_day_module.length){
				for( int i_TEMP=0;i_TEMP<(VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
					if(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")||VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
						continue;
					}else{
					 vision_NumOfTrainModule++;
					}
				}
				
				 }
				listen_NumOfTrainModule=0;
				if(tempTrainDay>0&&tempTrainDay-1<LISTEN_TEMP_FORMAT_day_module.length){
				for( int i_TEMP=0;i_TEMP<(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
					if(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")||LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
						continue;
					}else{
					 listen_NumOfTrainModule++;
					}
				}
				  
				}
				loadedModuleIndexs=new int[vision_NumOfTrainModule+listen_NumOfTrainModule];
				loadedModuleTimes=new int[vision_NumOfTrainModule+listen_NumOfTrainModule];
				loadedModuleCongratulationWords=new String[vision_NumOfTrainModule+listen_NumOfTrainModule];

				int i_loadedModuleIndexs=-1;//保证不多不少
				try {
					if(tempTrainDay>0&&tempTrainDay-1<VISION_TEMP_FORMAT_day_module.length)
					

					for( int i_TEMP=0;i_TEMP<(VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
						if(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")				||VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
							continue;
						}else{
							i_loadedModuleIndexs++;
							loadedModuleIndexs[i_loadedModuleIndexs]=Integer.parseInt(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3]);
                            loadedModuleTimes[i_loadedModuleIndexs]=Integer.parseInt(VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1]);
                            if(i_TEMP*3+2<VISION_TEMP_FORMAT_day_module[tempTrainDay-1].length){
					     loadedModuleCongratulationWords[i_loadedModuleIndexs]=VISION_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+2];
                            }else{
                                loadedModuleCongratulationWords[i_loadedModuleIndexs]="";
                            }
                        }
					}
					
					
				if(tempTrainDay>0&&tempTrainDay-1<LISTEN_TEMP_FORMAT_day_module.length)
					for( int i_TEMP=0;i_TEMP<(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length+1)/3;i_TEMP++){
						if(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3].equals("")				||LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1].equals("")){
							continue;
						}else{
							i_loadedModuleIndexs++;
							loadedModuleIndexs[i_loadedModuleIndexs]=Integer.parseInt(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3]);
                            loadedModuleTimes[i_loadedModuleIndexs]=Integer.parseInt(LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+1]);
                            if(i_TEMP*3+2<LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1].length){
					     loadedModuleCongratulationWords[i_loadedModuleIndexs]=LISTEN_TEMP_FORMAT_day_module[tempTrainDay-1][i_TEMP*3+2];
                            }else{
                                loadedModuleCongratulationWords[i_loadedModuleIndexs]="";
                            }
                        }
					}
                    loadedAgeRangeID=tempageRangeID;
                    loadedTrainDay=tempTrainDay;
				} catch (Exception e) {
					System.out.println("DataSaver:过程loadTodaysTrainData数据转换错误错误");
					e.printStackTrace();
				}
			}
	   }
   }
   public String getTodayInfo(Context context){ // 可调用函数 ：获取今日训练信息
	   StringBuilder todaytrainplan =new StringBuilder();
	   loadTodaysTrainData(context,ageRangeID,trainDay);
	   if(ageRange!=null&&ageRangeID>0&&ageRangeID<=ageRange.length){
		   todaytrainplan.append("当前年龄层为"+" "+ageRange[ageRangeID-1]+"\n");
	   }
	   todaytrainplan.append("今天是第 "+trainDay+" 天,当前进行到第 "+(nowTrainModule+1)+" 个模块"+"\n\n" );
	   
	   
	   todaytrainplan.append("视觉模块个数 "+vision_NumOfTrainModule+" 个"+" "+","+" 听觉模块个数 "+listen_NumOfTrainModule+"个"+"\n");
	   todaytrainplan.append("==============第 "+trainDay+" 天==============\n\n");
	 
	   try{
		   if(loadedModuleIndexs!=null){
			   for(int i_loadedModuleIndexs=0;i_loadedModuleIndexs<loadedModuleIndexs.length;i_loadedModuleIndexs++){
				   		   todaytrainplan.append("模块"+(i_loadedModuleIndexs+1)+":"+moduleNamesCH[loadedModuleIndexs[i_loadedModuleIndexs]]+"              "+"调用"+loadedModuleTimes[i_loadedModuleIndexs]+"次"+(nowTrainModule==i_loadedModuleIndexs?" <-当前模块->":"")+"\n");
				   		
				   		if(i_loadedModuleIndexs==vision_NumOfTrainModule-1){
				   			todaytrainplan.append("\n");
				   		}
			   }
		   }
	   }catch(Exception e){
		   e.printStackTrace();
	   }
	   
	   todaytrainplan.append( "\n==================================\n");
	   
	   
	   return todaytrainplan.toString();
   }
   public String getNowTrainHeaderMiddleText(Context context){
      String todaytrainplan ="";
       if(comeFromEntranceNinetyDays){
           StringBuilder todaytrainplan_2 =new StringBuilder();
           loadTodaysTrainData(context,ageRangeID,trainDay);

           if(nowTrainModule+1<=vision_NumOfTrainModule){

               todaytrainplan_2.append("视觉");
               todaytrainplan_2.append((nowTrainModule+1)+"/"+vision_NumOfTrainModule);
           }else{

               todaytrainplan_2.append("听觉");
               todaytrainplan_2.append((nowTrainModule-vision_NumOfTrainModule+1)+"/"+listen_NumOfTrainModule);
           }
            todaytrainplan=todaytrainplan_2.toString();
       }
       return todaytrainplan;
   }



    public int getmoduleIndex(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {//-20=超出天数范围 -15 训练程序为空 -25 模块序号超出范围
      loadTodaysTrainData(context,tempageRangeID,tempTrainDay);

        int index = 0;
    	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		index=-20;
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
	 index=loadedModuleIndexs[nowTrainModule1];
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
    		index=-15;
    			System.out.println("DataSaver:过程getmoduleIndex:该天(trainDay:"+tempTrainDay+")训练内容为空");
    		}else{
    	   System.out.println("DataSaver:过程getmoduleIndex:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    		index=-25;
    	}
        return index;
    }


    public int getmoduleTimes(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {
       loadTodaysTrainData(context,tempageRangeID,tempTrainDay);
       
       int times=1;
   	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		times=1;
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
	 times=loadedModuleTimes[nowTrainModule1];
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
    		times=-15;
    			System.out.println("DataSaver:过程getmoduleTimes:该天"+tempTrainDay+"训练内容为空");
    		}else{
    	      System.out.println("DataSaver:过程getmoduleTimes:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    		times=-25;
    	}
        return times;
    }
    
    public String getmoduleCongratulationWord(Context context,int tempageRangeID,int tempTrainDay,int nowTrainModule1) {
       loadTodaysTrainData(context,tempageRangeID,tempTrainDay);
       String CongratulationWord_result="";
   	if(tempTrainDay<=0||tempTrainDay>maxTrainDay){
    		CongratulationWord_result="";
    	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)>0&&nowTrainModule1>=0&&nowTrainModule1<vision_NumOfTrainModule+listen_NumOfTrainModule){
    		CongratulationWord_result=loadedModuleCongratulationWords[nowTrainModule1];
	 
	}else if((vision_NumOfTrainModule+listen_NumOfTrainModule)<=0){
		CongratulationWord_result="";
    			System.out.println("DataSaver:过程getmoduleCongratulationWord:该天"+tempTrainDay+"训练内容为空");
    		}else{
    	      System.out.println("DataSaver:过程getmoduleCongratulationWord:nowTrainModule="+nowTrainModule1+"超出范围:0~"+(vision_NumOfTrainModule+listen_NumOfTrainModule));
    			CongratulationWord_result="";
    	}
        return CongratulationWord_result;
    }
    }
