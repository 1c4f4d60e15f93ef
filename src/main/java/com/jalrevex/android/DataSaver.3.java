package com.jalrevex.android;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import java.io.File;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;

public class DataSaver implements Serializable{
	private String str_url_att100;
	private String assetDataPath;
	private String assetRankPath;
	private String recordFileName;
	private String dataFileName;
	private String rankFileName;
	private String keyOfRankFile;
	private String keyOfAssetdataData;
	private String keyOfRankData;

	public void copyfiles(String fromPath,String toPath,String[] fromFileNames,String[] toFileNames){
		File from=new File(fromPath);
		File to=new File(toPath);
		if(fromFileNames.length!=toFileNames.length){
			System.out.println("DataSaver过程copyfiles出错，复制文件名字个数不等："+
					"fromFileNames.length="+fromFileNames.length+"  ，"+"to"+"fromFileNames.length="+toFileNames.length);
			return;
		}
		if(!(from.exists()&&from.isDirectory())){
			System.out.println("DataSaver过程copyfiles出错,复制来源路径"+fromPath+"不存在");
			return;
		}
		if(to.isFile()){
			System.out.println("DataSaver过程copyfiles出错,复制目标路径"+toPath+"是一个文件");
			return;
		}
		if(!to.exists()){
			to.mkdir();
		}
		for(int i=0;i<fromFileNames.length;i++){
			copyfile(new File(fromPath+"/"+fromFileNames[i]),new File(toPath+"/"+toFileNames[i]),true);
		}
	}
	public String[] findRecordFilesOfUserID(Context context,String user_pass_id){
		try{
			File rf=new File(context.getFilesDir()+"/"+this.recordFileName);
			if(!rf.exists()){
				System.out.println("DataSaver过程findRecordFilesOfUserID数据检查出错，目录不存在:path="+context.getFilesDir()+"/"+this.recordFileName);
				return null;
			}
			File[] flist=rf.listFiles();
			if(!(flist!=null&&flist.length>0)){
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：data目录下文件列表获取失败");
				return null;
			}
			String[] flistNames=new String[flist.length];
			for(int i=0;i<flist.length;i++){
				flistNames[i]=flist[i].getName();
			}

			String s_records="record_";
			if(user_pass_id!=null&&!user_pass_id.equals(""))
				s_records="record_"+user_pass_id+"_";

			StringBuilder bf=new StringBuilder("");
			for(int i=0;i<flistNames.length;i++){
				if(flistNames[i]!=null&&flistNames[i].startsWith(s_records)){
					bf.append(flistNames[i]+"'");
				}
			}
			String res=bf.toString();
			if(res.equals(""))
				return null;
			return res.split("'",0);

		}catch(Exception e){
			e.printStackTrace();
		}
		return null;
	}
	public static void delete(File file){//删除文件夹和文件夹里面的文件
		if(file.isFile()){
			file.delete();
			return;
		}
        /**如果它是一个目录*/
		if(file.isDirectory()){
		/**声明目录下所有的文件 files[];*/
			File[] files=file.listFiles();

			if(files==null||files.length==0)
				file.delete();
			else{
				for(int i=0;i<files.length;i++)
					delete(files[i]);
				file.delete();
			}
		}
	}

	/**
	 * 检查并更新排名文件，通过handler通知结果
	 * @param context       ：程序context
	 * @param serverRankDate：服务器返回的排名日期
	 * @param exam_code     ：排名条目的id，用于拼接下载地址
	 * @param handler       ： 用来向前台发送是否成功更新排名的提示
	 */

	public void renewRankFileFromServer(final Context context,String serverRankDate,
										final String exam_code,
										final Handler handler){
		/*
		 *更新元素包括：
		 * Ranking.dat
		 **/
		boolean te_nf_u_us_th;
		boolean suc;
		final String internetRankFileName="RankingDownload.dat";
		final String internetRankFileUrl="ranking/"+exam_code+"/Ranking.dat";
		String internetRankFilePath=context.getFilesDir().toString();
		String localRankFilePath=context.getFilesDir()+"/"+rankFileName;
		te_nf_u_us_th=isThereNewRankingFile(localRankFilePath, serverRankDate); //检查是否有排名文件需要更新
		if(te_nf_u_us_th){
             //如果有最新的排名版本
			suc= downloadFile("http://"+str_url_att100+"/3qoqRZ-UcS3-zWVjwHWQGA/"+internetRankFileUrl,internetRankFilePath+"/"+internetRankFileName); //下载RankingDownload.dat
			if(!suc){
				//如果下载失败，再进行一次下载
				suc= downloadFile("http://"+str_url_att100+"/3qoqRZ-UcS3-zWVjwHWQGA/"+internetRankFileUrl,internetRankFilePath+"/"+internetRankFileName); //下载
			}
 			if(suc){
				Log.e("==================","下载成功");
				//如果排名文件下载成功
				String rankDownloadPath=internetRankFilePath+"/"+internetRankFileName;

				//如果解密、解压缩并检查成功
				if(installRankingFileFromFile(rankDownloadPath,context.getFilesDir()+"/"+rankFileName,this.keyOfRankData)){
					new File(rankDownloadPath).delete();//删除本地下载的排名文件
					Log.e("==================","安装成功");
					handler.sendEmptyMessage(0);
					return;
				}else{//如果安装不成功
					new File(rankDownloadPath).delete();//删除本地下载的排名文件
					Log.e("==================","安装失败，使用自带的排名文件(从Assets安装");
					if(installRankingFileFromAssets(context,"rank/Ranking.dat",context.getFilesDir()+"/"+rankFileName,rankFileName)){
						Log.e("==================","安装失败，安装自带的版本成功");
						handler.sendEmptyMessage(3);
						return;
					}else{
						Log.e("==================","安装失败，安装自带的版本也安装失败");
						handler.sendEmptyMessage(5);
						return;
					}
				}
			}else{//如果排名文件下载失败
				handler.sendEmptyMessage(2);
				return;
			}
		}else{//如果没有新版本的排名文件
			Log.e("==================","服务器没有新版本");
			handler.sendEmptyMessage(4);
			return;
		}
	}

	/**
	 * 检查是否存在新的排名版本
	 * @param path  ：存放排名文件的data目录(rank)
	 * @param date  ：从服务器下载的排名文件的日期
	 * @return
	 */
	private boolean isThereNewRankingFile(String path,String date){
		//检查本地排名版本
		String s_RankInfo=this.readFile(path, "RankInfo",keyOfRankFile);
		if(s_RankInfo==null||s_RankInfo.equals("")){
			System.out.println("DataSaver过程isThereNewRankingFile数据检查出错：RankInfo读取失败，文件可能不存在");
			return true;
		}
		//取出排名日期，即RankInfo中的第一个项目
		String rankDate=s_RankInfo.substring(0,s_RankInfo.indexOf("~"));
		//服务器上排名版本与本地排名版本相减，得到日期的差距（分钟）
		String serverRankDate = date;
		System.out.println("serverRankDate="+date);
		System.out.println("timeFromRankFile="+rankDate);
		long minuteServerBigger=1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			minuteServerBigger=(sdf.parse(serverRankDate).getTime()-sdf.parse(rankDate).getTime())/(1000*60);
		} catch (Exception e) {
			e.printStackTrace();
		}
		System.out.println("minuteServerBigger="+minuteServerBigger);
		if(minuteServerBigger<=0){//如果服务器上的排名文件日期不比本地日期晚，说明没有新版本
			return false;
		}
		return true;
	}
	/**
	 * 从指定数据文件安装排名数据
	 *
	 * @param Fromfile ：要安装数据的位置
	 * @param todirname ：安装的目标路径（rank目录）
	 * @param keyOfRankData ：解密和重新加密所用的密钥
	 */
	public boolean installRankingFileFromFile(String Fromfile,String todirname,String keyOfRankData){
		//先删除目录下的所有文件
		delete(new File(todirname));
		//把排名文件拷贝到rank文件夹中
		copyfile(new File(Fromfile), new File(todirname+"/"+"Ranking.dat"), true);
		//检查todir下是否只有一个文件
		File[] files=new File(todirname).listFiles();
		if(!(files!=null&&files.length==1)){
			System.out.println("DataSaver过程installRankingFileFromFile出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+(files==null?0:files.length));
			return false;
		}
		//获得这个文件，后续aes算法会需要它	Ranking.dat
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();
		Log.e("============: ", ranking_dat.getName()+"   "+ranking_dat.length()+"   "+ranking_dat.getPath());
		//解密aes
		AES.desEncrypt(ranking_dat,keyOfRankData);
		//删除ranking.dat
		ranking_dat.delete();
		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");
		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();
		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), keyOfRankData);
		//检查rank数据
		if(this.checkRankAccordingToRankInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 从asset文件夹安装排名数据
	 *
	 * @param context：程序context
	 * @param filename   : assets中Ranking.dat的路径
	 * @param todirname：安装的目标路径（rank目录）
	 * @param initRankDataFileName : 解密和重新加密所用的密钥
	 */
	public boolean installRankingFileFromAssets(Context context,String filename,String todirname,String initRankDataFileName){
		delete(new File(todirname));
		try {
			//copy到本地
			FileUtils.copyAssetFileToFiles(context, filename, todirname);
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result "+e.toString());
			return false;
		}
		//判断拷贝的文件是否健全
		File[] files=new File(todirname).listFiles();
		if(!(files.length==1)){
			System.out.println("DataSaver过程installRankingFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,initRankDataFileName);

		//删除ranking.dat
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), initRankDataFileName);

		//检查rank数据
		if(this.checkRankAccordingToRankInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 按照RankInfo中记录的文件名检查rank文件夹中文件的正确性，
	 * 有文件缺失返回false
	 * @param dirPath
	 *
	 */
	public boolean checkRankAccordingToRankInfo(String dirPath){
		String RankInfo=readFile(dirPath, "RankInfo",keyOfRankFile);
		boolean right=true;
		String[] names_rk1;
		String[][] names_mul_rk1;

		String[][] names_rk2 = null;
		String[] filename_real = null;
		if(RankInfo!=null&&!RankInfo.equals("")){
			//对RankInfo文件中的记录的文件名 进行截取
			String[] rk1=RankInfo.split("@",0);
			names_rk1=rk1[0].split("'",0);
			names_mul_rk1=new String[names_rk1.length][];
			for(int i=0;i<names_rk1.length;i++){
				names_mul_rk1[i]=names_rk1[i].split("~",0);
			}

			//处理第二个排名文件列表，即[Ranking.dat...]
			if(!(names_rk1.length==2 && (names_rk2=names_mul_rk1)[1]!=null && names_rk2[1].length>0)){
				right=false;
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：RankInfo分隔符'不够或当中第二个列表为空");
			}else{
				//排个序用于之后的检查
				Arrays.sort(names_rk2[1]);
			}
		}else{
			right=false;
			System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：RankInfo读取失败，文件可能不存在");
		}
		if(right){
			File rank_dir=new File(dirPath);
			if(!rank_dir.exists()){
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错，目录不存在:dirPath="+dirPath);
				return false;
			}
			//检查目录下文件列表
			File[] flist=rank_dir.listFiles();
			if(flist!=null&&flist.length>0){
				filename_real=new String[flist.length]; //获取真实目录里面的文件名
				for(int i=0;i<flist.length;i++){
					filename_real[i]=flist[i].getName();
				}
				Arrays.sort(filename_real);
			}else{
				right=false;
				System.out.println("DataSaver过程checkRankAccordingToRankInfo数据检查出错：rank目录下文件列表获取失败");
			}
		}

		if(right){
			//检查rank目录中是否有RankInfo记录的文件名，两个列表均已排序，顺序比较
			int p=0;
			int t=p;
			for(int i=0;i<names_rk2[1].length;i++){
				t=p;
				while(true){
					if(p>=filename_real.length){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:RankInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					t++;
					if(filename_real[p].equals(names_rk2[1][i])){
						p=t;
						break;
					}
					if(p==filename_real.length-1){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:RankInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					p++;
				}
			}
		}

		return right;
	}

	/**
	 * 程序启动时按RankInfo的记录检查rank文件夹中文件，看是否健全，不健全则从assets安装默认的排名文件（包含在apk中）
	 * @param context
	 */
	public void instalRankAtStart(Context context){
		if(!checkRankAccordingToRankInfo(context.getFilesDir()+"/"+rankFileName)){
			System.out.println("检查rank数据失败，可能是第一次启动，开始安装数据");
			if(installRankingFileFromAssets(context,this.assetRankPath, context.getFilesDir()+"/"+rankFileName,keyOfRankData)){
				System.out.println("从assets安装rank数据成功");
			}else{
				System.out.println("从assets安装rank数据失败");
			}
		}
	}
	/**
	 * 把网络数据中的data安装到指定数据文件
	 *
	 * @param Fromfile ：要安装数据的位置
	 * @param todirname ：安装的目标路径（data目录）
	 * @param keyOfRankData ：解密所用的密钥
	 */
	public boolean installDataFileFromFile(String Fromfile,String todirname,String keyOfRankData){
		//先删除目录下的所有文件
		delete(new File(todirname));
		//把数据文件拷贝到data文件夹中
		copyfile(new File(Fromfile), new File(todirname+"/"+"dataFormNet.dat"), true);
		//检查todir下是否只有一个文件
		File[] files=new File(todirname).listFiles();
		if(!(files.length==1)){
			System.out.println("DataSaver过程installDataFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,keyOfRankData);

		//删除下载的数据文件
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), this.getkeyOfdataFile());

		//检查data数据
		if(this.checkDataAccordingToDataInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 从asset文件夹安装数据
	 *
	 * @param context：程序context
	 * @param filename   : assets中数据文件的路径
	 * @param todirname：安装的目标路径（data目录）
	 * @param initRankDataFileName : 解密所用的密钥
	 */
	public boolean installDataFileFromAssets(Context context,String filename,String todirname,String initRankDataFileName){
		delete(new File(todirname));
		try {
			//copy到本地
			FileUtils.copyAssetFileToFiles(context, filename, todirname);
		} catch (Exception e) {
			Log.e("log_tag", "Error converting result "+e.toString());
			return false;
		}

		//判断拷贝的文件是否健全
		File[] files=new File(todirname).listFiles();
		if(!(files.length==1)){
			System.out.println("DataSaver过程installDataFileFromAssets出错：文件拷贝后，目标文件夹文件个数有误：todirname:"+todirname+",文件个数:"+files.length);
			return false;
		}

		//获得这个文件，后续aes算法会需要它
		File ranking_dat=files[0];
		String ranking_dat_name=ranking_dat.getName();

		//解密aes
		AES.desEncrypt(ranking_dat,initRankDataFileName);

		//删除拷贝过来的数据文件
		ranking_dat.delete();

		//解压缩zip文件
		ZipUtils.upZipFiles(todirname+"/"+ranking_dat_name+".sea", todirname+"/");

		//删除.sea文件
		new File(todirname+"/"+ranking_dat_name+".sea").delete();

		//重新加密目录中的文件
		AES.encryptFiles(new File(todirname), this.getkeyOfdataFile());

		//检查data数据
		if(this.checkDataAccordingToDataInfo(todirname)){
			return true;
		}else{
			delete(new File(todirname));
			return false;
		}
	}
	/**
	 * 检查data文件夹中文件的正确性
	 *根据dataInfo中记录的文件名检查文件的正确性，
	 * 有文件缺失返回false
	 * @param dirPath
	 * @return
	 */
	public boolean checkDataAccordingToDataInfo(String dirPath){
		String dataInfo=readFile(dirPath, "dataInfo",this.getkeyOfdataFile());
		boolean right=true;
		String[] names_rk1;
		String[][] names_mul_rk1;
		String[][] names_rk2 = null;
		String[] filename_real = null;
		if(dataInfo!=null&&!dataInfo.equals("")){
			//对dataInfo文件中的记录的文件名 进行截取
			String[] rk1=dataInfo.split("@",0);
			names_rk1=rk1[0].split("'",0);
			names_mul_rk1=new String[names_rk1.length][];
			for(int i=0;i<names_rk1.length;i++){
				names_mul_rk1[i]=names_rk1[i].split("~",0);
			}

			//处理第二个文件列表
			if(!(names_rk1.length>=2 && (names_rk2=names_mul_rk1)[1]!=null && names_rk2[1].length>0)){
				right=false;
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：dataInfo分隔符'不够或当中第二个列表为空");
			}else{
				//排个序用于之后的检查
				Arrays.sort(names_rk2[1]);
			}
		}else{
			right=false;
			System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：dataInfo读取失败，文件可能不存在");
		}
		if(right){
			File rank_dir=new File(dirPath);
			if(!rank_dir.exists()){
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错，目录不存在:dirPath="+dirPath);
				return false;
			}
			//检查目录下文件列表
			File[] flist=rank_dir.listFiles();
			if(flist!=null&&flist.length>0){
				filename_real=new String[flist.length]; //获取真实目录里面的文件名
				for(int i=0;i<flist.length;i++){
					filename_real[i]=flist[i].getName();
				}
				Arrays.sort(filename_real);
			}else{
				right=false;
				System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错：data目录下文件列表获取失败");
			}
		}

		if(right){
			//检查data目录中是否有dataInfo记录的文件名，两个列表均已排序，顺序比较
			int p=0;
			int t=p;
			for(int i=0;i<names_rk2[1].length;i++){
				t=p;
				while(true){
					if(p>=filename_real.length){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:dataInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					t++;
					if(filename_real[p].equals(names_rk2[1][i])){
						p=t;
						break;
					}
					if(p==filename_real.length-1){
						System.out.println("DataSaver过程checkDataAccordingToDataInfo数据检查出错:dataInfo记录的文件"+names_rk2[1][i]+"无法找到");
						return false;
					}
					p++;
				}
			}
		}

		return right;
	}
	/**
	 * 程序启动时按dataInfo的记录检查data文件夹中文件，看是否健全，不健全则从assets安装默认的数据文件（包含在apk中）
	 * @param context
	 */
	public void instalDataAtStart(Context context){
		if(!checkDataAccordingToDataInfo(context.getFilesDir()+"/"+dataFileName)){
			System.out.println("检查数据失败，可能是第一次启动，开始安装数据");
			if(installDataFileFromAssets(context,this.assetDataPath, context.getFilesDir()+"/"+dataFileName,keyOfAssetdataData)){
				System.out.println("从assets安装data数据成功");
			}else{
				System.out.println("从assets安装data数据失败");
			}
		}
	}

	public String[] getFileNameList(File file){
		if(!file.exists()){
			System.out.println("DataSaver过程getFileNames搜索文件出错，目录不存在:Path="+file);
			return null;
		}
		//检查目录下文件列表
		File[] filesList=file.listFiles();
		String[] fileNameList=null;
		if(filesList!=null&&filesList.length>0){
			int fileNumber=0;
			for(int i=0;i<filesList.length;i++){
				if(filesList[i].isFile()){
					fileNumber++;
				}
			}
			if(fileNumber==0){
				System.out.println("DataSaver过程getFileNames发现目录中没有文件");
				return null;
			}

			fileNameList=new String[fileNumber];

			int p=0;
			for(int i=0;i<filesList.length;i++){
				if(filesList[i].isFile()){
					fileNameList[p]=filesList[i].getName();
					p++;
				}
			}

			return fileNameList;

		}else{
			System.out.println("DataSaver过程getFileNameso搜索文件出错："+file+"目录下文件列表获取失败");
		}
		return null;
	}

	/**
	 * 向文件追加一条记录，并更新文件末尾@后面的记录计数
	 * @param dirPath：文件所在目录
	 * @param fileP：文件名
	 * @param p：要追加的记录
	 */
	public void addDataToFile(String dirPath,String fileP,String p){
		long index;
		long length=-1;
		long count=0;
		if(findFile(dirPath,fileP)){
			try {
				RandomAccessFile aimFile=new RandomAccessFile(dirPath+"/"+fileP,"rw");
				long length_aimFile=aimFile.length();
				//从文件末尾向前查找最后一个@
				for(index=length_aimFile-1;index>-1;index--){
					aimFile.seek(index);
					byte c = aimFile.readByte();
					if(c!=(byte)'@') continue;
					length_aimFile=aimFile.length();
					StringBuilder bh=new StringBuilder("");
					for(long i=index+1;i<length_aimFile;i++){
						bh.append((char)aimFile.readByte());
					}
					count=(long)Integer.parseInt(bh.toString())+1;
					break;
				}
				if(index!=length){
					//从@的位置开始覆盖写入新记录和新的计数
					byte[] p_bytes=(p+"@"+count).getBytes();
					aimFile.setLength(index+p_bytes.length);
					aimFile.seek(index);
					aimFile.write(p_bytes);
				 }
				 aimFile.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			writeFile(dirPath,fileP, p+"@"+1,null);
		}
	}
}
