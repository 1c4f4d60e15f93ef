/*
 * Picks a character from a stored text and reports how many times it occurs there. LoadContext
 * must be called first: it splits the input into articles and shuffles their order. Each newList
 * call takes the next article in that order, wrapping round at the end. It counts every distinct
 * character, forces non-ideograph counts to zero, ranks the counts, and picks one of the top three
 * at random, stepping past excluded characters. The getters then return the article, the chosen
 * character and its count.
 */
package com.jalrevex.android;

class ListenCountNumberGenerator{
	private String string0[]=new String[2];
	private String string1[];
	private int order[];
	public int total,now;
	private String[][] string2;
	private int selectRange=3;
	/**
	 * Fills order with 0 to b-1, then swaps each position with a randomly chosen one, giving a
	 * random sequence of article indexes.
	 */
	private void randomizeorder(int b){
		int a,s;
		order=new int[b];
		for(int i=0;i<b;i++){
			order[i]=i;
		}
		for(int i=0;i<b;i++){
			a=(int) (Math.random()*b);
			s=order[i];
			order[i]=order[a];
			order[a]=s;
		}
	}
	
	private String article;
	private String[] placeString;
	private int[] appearTimes;
	private int length;
	private int [] startPoint;
	
	public void LoadContext(){
		// '@' ends the article list, an apostrophe separates articles, and only the text before
		// the first '_' in each article is used. Literal /n becomes a newline. With the built-in
		// text, split drops the trailing empty pieces, leaving one article, so total is 1.
		string0="冬去春来，美丽的春天来到了，各色鲜艳的花聚在一起仿佛有一场盛大的舞会；柳树也发芽了，鸟儿在树上唱歌。/n/n　　啊！春姑娘用她的梳子将草地梳的井井有条，柳树长出了嫩緑新芽，草地上小草穿上了嫩緑的衣服裙子，小河里的小鱼游来游去，小河边得桃树泛出了淡淡的粉红，春笋也悄悄的冒出来了。/n/n　　春眠的小动物也醒来了，小刺猬高兴的在地上打滚；蛇也从洞了钻出来了；小松鼠也从醒梦中醒来，还有许多动物也醒来了，有：狗熊，狮子，兔子，山羊……和许多动物。_'@1"
				.replaceAll("\r\n", "\n").replaceAll("\r", "\n").replaceAll("\n", "\n").replaceAll("/n", "\n").split("@",0);
		string1=string0[0].split("'",0);
		string2=new String[string1.length][];
		for(int i=0;i<string1.length;i++){
			string2[i]=string1[i].split("_",0);
		}
		randomizeorder(string1.length);
		total=string1.length;
		now=0;
	}
	public void LoadContext(String s){
		string0=s.replaceAll("\r\n", "\n").replaceAll("\r", "\n").replaceAll("\n", "\n").replaceAll("/n", "\n").split("@",0);
		string1=string0[0].split("'",0);
		string2=new String[string1.length][];
		for(int i=0;i<string1.length;i++){
			string2[i]=string1[i].split("_",0);
		}
		randomizeorder(string1.length);
		total=string1.length;
		now=0;
	}
	
	private String targetString;
	private int targetTime;
	
	
	
	public ListenCountNumberGenerator(){
		
	}

	public void newList(){
		int t;
		article=string2[order[now]][0];
		now++;
		// order is never reshuffled, so every pass repeats the same article sequence.
		now = now >= total ? 0:now;
		
	    boolean boo[]=new boolean[article.length()];
	    for(int i=0;i<boo.length;i++){
	    	boo[i]=false;
	    }
	    length=1;
	    startPoint=new int[article.length()];
	    appearTimes=new int[article.length()];
	    placeString=new String[article.length()];
	    // ii counts the distinct substrings found
	    int ii=0;
	    // Because length is 1, each unmarked position starts a new character, and indexOf marks
	    // and counts every later copy of it. Each character is therefore counted once, at its
	    // first position, and ii never exceeds the article length that sized the arrays.
	    for(int i=0;i<article.length()-length+1;i++){
	    	if(!boo[i]){
	    		startPoint[ii]=i;
	    		placeString[ii]=article.substring(i, i+length);
	    		appearTimes[ii]=1;
	    		boo[i]=true;
	    	    int i2;
	    	    i2=i;
				while((i2=article.indexOf(placeString[ii], i2+1))!=-1){
						boo[i2]=true;
						appearTimes[ii]++;
				}
	    		ii++;
	    	}
	    }
	    for(int j=0;j<ii;j++){
        	String temp=placeString[j];
        	for(int z=0;z<temp.length();z++){
        		char c=temp.charAt(z);
        		// Characters outside 0x4E00 to 0x9FBF, a block of CJK ideographs, get a count of
        		// zero, so punctuation, spaces and newlines rank last.
        		if(!((c>=0x4E00)&&(c<=0x9FBF))){
        			appearTimes[j]=0;
        			break;
        		}
        	}
        }
	    int k;
	    // Selection sort into descending count order. The three arrays are swapped together, so
	    // each count stays with its character and start position; equal counts may change places.
	    for(int i=0;i<ii-1;i++){
        	k=i;
        	t=appearTimes[i];
            for(int j=i+1;j<ii;j++){
            	if(appearTimes[j]>t){
            		k=j;
            		t=appearTimes[j];
            	}
            }
            if(k!=i){
            	int temp=appearTimes[k];
	            appearTimes[k]=appearTimes[i];
	            appearTimes[i]=temp;
	            temp=startPoint[k];
	            startPoint[k]=startPoint[i];
	            startPoint[i]=temp;
	            String temp2=placeString[k];
	            placeString[k]=placeString[i];
	            placeString[i]=temp2;
            }
        }
	    // An article with no characters has no target.
	    if(ii==0){
	    	targetString="";
	    	targetTime=0;
	    	return;
	    }
	    // a is 0, 1 or 2: one of the three most frequent characters, or fewer if the article has fewer.
	    int a=(int) (Math.random()*Math.min(selectRange, ii));
	    targetString=placeString[a];
	    targetTime=appearTimes[a];
	    
	    boolean boo2=false;
            for(int j=0;j<not_use_str_arr.length;j++){
            	if(not_use_str_arr[j].equals(targetString)){
            		boo2=true;
            		break;
            	}
            }
        	if(!boo2)
        		return;
        	// skip forward past excluded characters
        	while(a<ii-1){
	        	a++;
	        	targetString=placeString[a];
	        	targetTime=appearTimes[a];
	        	boolean boo3=false;
	    	    for(int j=0;j<not_use_str_arr.length;j++){
	            	if(not_use_str_arr[j].equals(targetString)){
	            		boo3=true;
	            		break;
	            	}
	            }
	        	if(!boo3)
	        		break;
        	}
	}
	public String gettargetString(){
		return targetString;
	}
	public int gettargetTime(){
		return targetTime;
	}
	public String getarticle(){
		return article;
	}
	private String [] not_use_str_arr={
			"的","得","地"
	};
	/**
	 * Runs the generator on the sample text only when dataCheck.Check returns 0 for that text,
	 * then prints the chosen character and its count.
	 */
	public static void main(String[] args)
	{
		DataCheck dataCheck = new DataCheck();
		int a=dataCheck.Check("冬去春来，美丽的春天来到了，各色鲜艳的花聚在"
		+"一起仿佛有一场盛大的舞会；柳树也发芽了，鸟儿在树上唱歌。/n/n　　啊！春姑娘用她的梳"
		+"子将草地梳的井井有条，柳树长出了嫩緑新芽，草地上小草穿上了嫩緑的衣服裙子，小河里"
		+"的小鱼游来游去，小河边得桃树泛出了淡淡的粉红，春笋也悄悄的冒出来了。/n/n　　春眠的小动物"
		+"也醒来了，小刺猬高兴的在地上打滚；蛇也从洞了钻出来了；小松鼠也从醒梦中醒来，还有许"
		+"多动物也醒来了，有：狗熊，狮子，兔子，山羊……和许多动物。_'@1");
		if(a==0){
		ListenCountNumberGenerator Tman=new ListenCountNumberGenerator();
		Tman.LoadContext("冬去春来，美丽的春天来到了，各色鲜艳的花聚在"
				+"一起仿佛有一场盛大的舞会；柳树也发芽了，鸟儿在树上唱歌。/n/n　　啊！春姑娘用她的梳"
				+"子将草地梳的井井有条，柳树长出了嫩緑新芽，草地上小草穿上了嫩緑的衣服裙子，小河里"
				+"的小鱼游来游去，小河边得桃树泛出了淡淡的粉红，春笋也悄悄的冒出来了。/n/n　　春眠的小动物"
				+"也醒来了，小刺猬高兴的在地上打滚；蛇也从洞了钻出来了；小松鼠也从醒梦中醒来，还有许"
				+"多动物也醒来了，有：狗熊，狮子，兔子，山羊……和许多动物。_'@1");
		Tman.newList();
		System.out.println("目标字符串“"+Tman.gettargetString()+"”的出现次数为："+Tman.gettargetTime());
		}		
	}

}
