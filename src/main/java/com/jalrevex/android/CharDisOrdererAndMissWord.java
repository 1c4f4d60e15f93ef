/*
 * Holds a set of text entries and, one entry at a time, shuffles its characters into a scrambled
 * order, optionally blanking one of them as a missing word to be found. In text mode LoadContext
 * parses the entries, shuffles their order and fills the in-order characters; in number or
 * alphabet mode the cells are instead 1..n or letters, with n from hang*lie or from the
 * constructor. LoadContext must run before the getters, nextchar or nextpoetry, because it
 * allocates the arrays that randomizeinerorder fills. nextpoetry and poetryreset redo the shuffle
 * on those same shared arrays, and callers step through positions with nextchar and read
 * characters by index.
 */
package com.jalrevex.android;

class CharDisOrdererAndMissWord {
    private String[] poems,originalPoetry;
    private String[][] poemFields;
    /**
     * order permutes the entries; inerOrder maps a shown position to its in-order index and
     * inerOrderReverse maps back, so inerOrderReverse[inerOrder[i]]==i.
     */
    private int[] order,inerOrder,inerOrderReverse;
    private boolean useNumberOutPut;
    private int nowInerPlace;
    /**
     * charsInorder holds the cells in original order and charsDisorder holds the same cells
     * shuffled, with " " in the missing slot.
     */
    private String[] charsInorder,charsDisorder;
    public int totalPoetrys;
    public int totalInerPlace;
    public int nowPoetry;
    public boolean lastPlace,lastPoetry;
    public int preId;
    public boolean[] idHadChoosen;
      /**
       * Only used as the product hang*lie for the number-mode cell count, and only set by the
       * four-argument constructor, so they are 0 otherwise.
       */
      private int hang,lie;
    
    // miss word mode:
    private String MissWord;
    private int MissWordInorderPlace;
    private int MissWordDisorderPlace;
    private int placeMinPercent;//min percentage-0-100 for miss word to be located
    private int placeMaxPercent;//use magic value 101 to indicate unlimited position
    private boolean alphabetOrNot,downCaseCharOrUpCaseChar,ifMissWord;// a-z output
    
    /**
     * Replaced by the result of split in LoadContext.
     */
    private String[] sections = new String[2];
    /**
     * Defaults: text mode, no missing word, missing position limited to 40-80 percent of the
     * cells.
     */
    public CharDisOrdererAndMissWord(){
        useNumberOutPut=false;
        ifMissWord=false;
        lastPlace=false;
        lastPoetry=false;
        preId=-1;
        MissWord="";
        MissWordInorderPlace=-1;
        MissWordDisorderPlace=-1;
        placeMinPercent=40;
        placeMaxPercent=80;
        alphabetOrNot=false;
        downCaseCharOrUpCaseChar=false;
    }
    
    public CharDisOrdererAndMissWord(boolean wordOrnot){
        useNumberOutPut=false;
        ifMissWord=wordOrnot;
        lastPlace=false;
        lastPoetry=false;
        preId=-1;
        MissWord="";
        MissWordInorderPlace=-1;
        MissWordDisorderPlace=-1;
        placeMinPercent=40;
        placeMaxPercent=80;
        alphabetOrNot=false;
        downCaseCharOrUpCaseChar=false;
    }
    
    /**
     * hang*lie becomes the cell count when number mode is on.
     */
    public CharDisOrdererAndMissWord(boolean wordOrnot,boolean showNumber,int _hang,int _lie){
    	ifMissWord=wordOrnot;
    	useNumberOutPut=showNumber;
    	lastPlace=false;
        lastPoetry=false;
        preId=-1;
        MissWord="";
        MissWordInorderPlace=-1;
        MissWordDisorderPlace=-1;
        placeMinPercent=40;
        placeMaxPercent=80;
        alphabetOrNot=false;
        downCaseCharOrUpCaseChar=false;
    	hang=_hang;
    	lie=_lie;
    }
    
    /**
     * showaz turns on letters, AorZ true picks lowercase, and _total sets the cell count directly,
     * since hang*lie is only used when letters are off.
     */
    public CharDisOrdererAndMissWord(boolean wordOrnot,boolean showNumber,boolean showaz,boolean AorZ,int _total){
    	ifMissWord=wordOrnot;
    	useNumberOutPut=showNumber;
    	lastPlace=false;
        lastPoetry=false;
        preId=-1;
        MissWord="";
        MissWordInorderPlace=-1;
        MissWordDisorderPlace=-1;
        placeMinPercent=40;
        placeMaxPercent=80;
        alphabetOrNot=showaz;
        downCaseCharOrUpCaseChar=AorZ;
    	totalInerPlace=_total;
    }
    
    private String removepunctuation(String _poetry){
        // Each listed ASCII or full-width mark becomes a space, then every space is removed,
        // including ones already there; e.g. "ab，cd。" gives "abcd", so the length equals the
        // number of cells.
        return _poetry.replace((char)(';'),(char)(' ')).replace((char)('；'), (char)(' ')).replace((char)('，'),(char)(' '))
                .replace((char)('。'),(char)(' ')).replace((char)(','),(char)(' ')).replace((char)('.'), (char)(' '))
                .replace((char)('？'), (char)(' ')).replace((char)('！'),(char)(' ')).replace((char)('?'), (char)(' '))
                .replace((char)('!'),(char)(' ')).replaceAll(" ","");
    }
    
    /**
     * Fills charsInorder for the current entry and allocates charsDisorder and idHadChoosen at the
     * same size, which randomizeinerorder relies on.
     */
    private void readinnowpoetry(int PoetryId,int nowtotal,boolean newly) {
        charsDisorder=new String[nowtotal];
        charsInorder=new String[nowtotal];
        idHadChoosen=new boolean[nowtotal];
    	// Letters only when the count fits the alphabet: 26 gives a..z, while 27 or more falls
    	// through to numbers or entry characters.
    	if(alphabetOrNot && nowtotal<27) {
    		if(downCaseCharOrUpCaseChar) for (int i = 0; i < nowtotal; i++) charsInorder[i] = String.valueOf((char)('a'+i));
    		else for (int i = 0; i < nowtotal; i++) charsInorder[i] = String.valueOf((char)('A'+i));
    	} else if(newly) {
    		// newly receives useNumberOutPut, so number mode labels the cells 1..n.
    		for (int i = 0; i < nowtotal; i++) charsInorder[i] = String.valueOf(i+1);
    	} else {
            // Text mode takes one character per cell from the stripped text, so PoetryId must be a
            // valid entry index here.
            String buff1;
            for (int i = 0; i < charsInorder.length; i++) {
                buff1 = "" + poemFields[PoetryId][0].charAt(i);
                charsInorder[i] = buff1;
            }
    	}
    }
    
    /**
     * Swaps each index with a random one in [0,size), giving a random visiting order for the
     * entries.
     */
    private void randomizeorder(int size) {
        order = new int[size];
        for (int i = 0; i < size; i++) order[i] = i;
        for (int x = 0; x < size; x++) {
            int y = (int) (Math.random() * size);
            int a = order[x];
            order[x] = order[y];
            order[y] = a;
        }
    }

    /**
     * readinnowpoetry must have run first with the same size, since this writes into idHadChoosen
     * and charsDisorder.
     */
    private void randomizeinerorder(int size) {
        inerOrder = new int[size];
        inerOrderReverse = new int[size];
        for (int i = 0; i < size; i++){inerOrder[i] = i;idHadChoosen[i]=false;}
        for (int x = 0; x < size; x++) {
            int y = (int) (Math.random() * size);
            int a = inerOrder[x];
            inerOrder[x] = inerOrder[y];
            inerOrder[y] = a;
        }
        // Example: inerOrder {2,0,1} gives charsDisorder {c2,c0,c1} and inerOrderReverse {1,2,0}.
        for (int xx = 0; xx < size; xx++) {
            charsDisorder[xx] = charsInorder[inerOrder[xx]];
            inerOrderReverse[inerOrder[xx]]=xx;
        }
        if (ifMissWord) {
            //create miss word:
            int missAtWhich;
            // An invalid range, including the value 101, falls back to any position.
            if(placeMaxPercent>100||placeMinPercent<0||placeMaxPercent<placeMinPercent)  missAtWhich=(int)(Math.random()*size);
            else {
                // Percentages of the last index, truncated: with size 20, 40 and 80 give
                // tmin=760/100=7 and tmax=1520/100=15, so the missing cell is 7..15 inclusive.
                int tmin=placeMinPercent*(size-1)/100;
                int tmax=placeMaxPercent*(size-1)/100;
                missAtWhich=tmin+(int)(Math.random()*(tmax-tmin+1));
            }
            // The missing cell is recorded by both its original index and its shown slot; the
            // shown slot becomes a space, which getdisorderchar then returns.
            MissWordInorderPlace=missAtWhich;
            MissWordDisorderPlace=inerOrderReverse[missAtWhich];
            MissWord=charsInorder[missAtWhich];
            charsDisorder[MissWordDisorderPlace]=" ";
        }
    }
    
    public void LoadContext(){
        if(useNumberOutPut||alphabetOrNot) {
        	if(!alphabetOrNot) totalInerPlace=hang*lie;
        	readinnowpoetry(-1,totalInerPlace,useNumberOutPut);
        } else {
            // Sections are separated by '@' and only the first is used; entries are split on
            // apostrophes and fields on '_' as text, title, author. The trailing apostrophe adds
            // no empty entry because split with limit 0 drops trailing empty strings.
            sections="\u6625\u7720\u4e0d\u89c9\u6653\uff0c\u5904\u5904\u95fb\u557c\u9e1f\u3002\u591c\u6765\u98ce\u96e8\u58f0\uff0c\u82b1\u843d\u77e5\u591a\u5c11\u3002_\u6625\u6653_\u5b5f\u6d69\u7136'\u5e8a\u524d\u660e\u6708\u5149\uff0c\u7591\u4f3c\u5730\u4e0a\u971c\u3002\u4e3e\u5934\u671b\u660e\u6708\uff0c\u4f4e\u5934\u601d\u6545\u4e61\u3002_\u9759\u591c\u601d_\u674e\u767d'\u79bb\u79bb\u539f\u4e0a\u8349\uff0c\u4e00\u5c81\u4e00\u67af\u8363\u3002\u91ce\u706b\u70e7\u4e0d\u5c3d\uff0c\u6625\u98ce\u5439\u53c8\u751f\u3002_\u8d4b\u5f97\u53e4\u539f\u8349\u9001\u522b_\u767d\u5c45\u6613'@3".split("@",0);
            poems = sections[0].split("'", 0);
            poemFields = new String[poems.length][];
            originalPoetry = new String[poems.length];
            for (int i = 0; i < poems.length; i++){
                poemFields[i] = poems[i].split("_", 0);
                // The punctuated text is kept for getOriginalPoetry before stripping.
                originalPoetry[i]=poemFields[i][0];
                poemFields[i][0]=removepunctuation(poemFields[i][0]);
            }
            randomizeorder(poems.length);
            nowPoetry = 0;
            // The cell count comes from the stripped length of the first entry in shuffled order.
            totalInerPlace = poemFields[order[0]][0].length();
            readinnowpoetry(order[nowPoetry],totalInerPlace,useNumberOutPut);
        }
        
        randomizeinerorder(totalInerPlace);
        nowInerPlace = -1;
        // Number and alphabet modes count as a single round.
        if(useNumberOutPut||alphabetOrNot) totalPoetrys=1;
        else totalPoetrys=poems.length;
        lastPlace=false;
        preId=-1;
    }
    
    public void LoadContext(String context){
        if(useNumberOutPut||alphabetOrNot) {
        	if(!alphabetOrNot) totalInerPlace=hang*lie;
        	readinnowpoetry(-1,totalInerPlace,useNumberOutPut);
        } else {
        	// Line breaks and the literal two characters "/n" are removed so they never become
        	// cells.
        	String cleaned=context.replaceAll(String.valueOf('\n'),"").replaceAll(String.valueOf('\r'),"");
            sections=cleaned.replaceAll("/n","").split("@",0);
            poems = sections[0].split("'", 0);
            poemFields = new String[poems.length][];
            originalPoetry = new String[poems.length];
            for (int i = 0, size=poems.length; i < size; i++){
                poemFields[i] = poems[i].split("_", 0);
                originalPoetry[i]=poemFields[i][0];
                poemFields[i][0]=removepunctuation(poemFields[i][0]);
            }
            randomizeorder(poems.length);
            nowPoetry = 0;
            totalInerPlace = poemFields[order[0]][0].length();
            readinnowpoetry(order[nowPoetry],totalInerPlace,useNumberOutPut);
        }
        
        randomizeinerorder(totalInerPlace);
        nowInerPlace = -1;
        if(useNumberOutPut||alphabetOrNot) totalPoetrys=1;
        else totalPoetrys=poems.length;
        lastPlace=false;
        preId=-1;
    }
    /**
     * Takes effect only at the next LoadContext or nextpoetry.
     */
    public void setmath(){
        useNumberOutPut=true;
    }
    public void setword(){
        useNumberOutPut=false;
    }
    
    /**
     * Starts from -1, so the first call gives 0 and the index is clamped at the last cell; with 5
     * cells the calls give 0,1,2,3, then 4 with lastPlace true. lastPlace stays set until
     * nextpoetry or LoadContext clears it.
     */
    public void nextchar(){
        nowInerPlace++;
        if(nowInerPlace>=totalInerPlace-1){
            nowInerPlace=totalInerPlace-1;
            lastPlace = true;
        }
    }
    /**
     * Reshuffles the same entry and picks a new missing cell, but leaves lastPlace as it was.
     */
    public void poetryreset(){
        randomizeinerorder(totalInerPlace);
        nowInerPlace=-1;
        preId=-1;
    }
    
    /**
     * Wraps to 0 and sets lastPoetry, which only the constructors set false; order is not
     * reshuffled, so a second pass repeats the same sequence.
     */
    public void nextpoetry(){
        nowPoetry++;
        if(nowPoetry>=totalPoetrys){
            nowPoetry=0;
            lastPoetry=true;
        }
            
        if(useNumberOutPut||alphabetOrNot){
        	if(!alphabetOrNot) totalInerPlace=hang*lie;
        	readinnowpoetry(-1,totalInerPlace,useNumberOutPut);
        } else {
            totalInerPlace = poemFields[order[nowPoetry]][0].length();
            readinnowpoetry(order[nowPoetry], totalInerPlace, useNumberOutPut);
        }
        
        randomizeinerorder(totalInerPlace);
        nowInerPlace = -1;
        lastPlace=false;
        preId=-1;
    }
    /**
     * Returns "" in number and alphabet modes; full-width comma and full stop are turned into
     * ASCII.
     */
    public String getOriginalPoetry(){
        String buff3="";
        if (!useNumberOutPut && !alphabetOrNot) buff3 = originalPoetry[order[nowPoetry]];
        return buff3.replaceAll("，",",").replaceAll("。","."); 
    }
    public String getAuthor(){
        String buff3="";
        // Each entry needs at least three '_' fields, or this index throws.
        if (!useNumberOutPut && !alphabetOrNot) buff3 = poemFields[order[nowPoetry]][2];
        return buff3; 
    }
    public String getTitle(){
        String buff3="";
        if (!useNumberOutPut && !alphabetOrNot) buff3 = poemFields[order[nowPoetry]][1];
        return buff3; 
    }
    /**
     * Unlike getoriginalchar, this has no range check.
     */
    public int getoriginalorder(int placeInner){
        return inerOrder[placeInner];
    }
    public int getnowplace(){
        return nowInerPlace;
    }
    /**
     * Out-of-range positions, including -1 before the first nextchar, give "".
     */
    public String getoriginalchar(int placeInner){
        return placeInner>-1&&placeInner<totalInerPlace?charsInorder[placeInner]:"";
    }
    
    public String getdisorderchar(int placeInner){
        return placeInner>-1&&placeInner<totalInerPlace?charsDisorder[placeInner]:"";
    }
    
    public String getmissword(){
        return MissWord;
    }
    public int getmisswordinorderplace(){
        return MissWordInorderPlace;
    }
    public int getmissworddisorderplace(){
        return MissWordDisorderPlace;
    }
    /**
     * Finds the smallest square root bound, then steps down to a divisor: 12 gives temp 4, then 3,
     * which divides 12, so 3; 16 gives 4, then 3 (16%3=1), then 2, so 2.
     */
    public int getrecommendedhang(int length) {
    	int temp=1;
    	while(temp*temp<length) temp++;
    	do {
    		temp--;
    	} while(length%temp>0);
    	return temp;
    }
     
    /**
     * Runs a demo only when DataCheck.Check returns 0 for the same data. The settings are
     * lowercase alphabet with 26 cells and no missing word, so it prints one round: empty original
     * text, the shuffled letters, then "" followed by -1.
     */
    public static void main(String[] args) {
       if(new DataCheck().Check("\u6625\u7720\u4e0d\u89c9\u6653\uff0c\u5904\u5904\u95fb\u557c\u9e1f\u3002\u591c\u6765\u98ce\u96e8\u58f0\uff0c\u82b1\u843d\u77e5\u591a\u5c11\u3002_\u6625\u6653_\u5b5f\u6d69\u7136'\u5e8a\u524d\u660e\u6708\u5149\uff0c\u7591\u4f3c\u5730\u4e0a\u971c\u3002\u4e3e\u5934\u671b\u660e\u6708\uff0c\u4f4e\u5934\u601d\u6545\u4e61\u3002_\u9759\u591c\u601d_\u674e\u767d'\u79bb\u79bb\u539f\u4e0a\u8349\uff0c\u4e00\u5c81\u4e00\u67af\u8363\u3002\u91ce\u706b\u70e7\u4e0d\u5c3d\uff0c\u6625\u98ce\u5439\u53c8\u751f\u3002_\u8d4b\u5f97\u53e4\u539f\u8349\u9001\u522b_\u767d\u5c45\u6613'@3")==0) {
            CharDisOrdererAndMissWord aoo=new CharDisOrdererAndMissWord(false,false,true,true,26);
            aoo.LoadContext("\u6625\u7720\u4e0d\u89c9\u6653\uff0c\u5904\u5904\u95fb\u557c\u9e1f\u3002\u591c\u6765\u98ce\u96e8\u58f0\uff0c\u82b1\u843d\u77e5\u591a\u5c11\u3002_\u6625\u6653_\u5b5f\u6d69\u7136'\u5e8a\u524d\u660e\u6708\u5149\uff0c\u7591\u4f3c\u5730\u4e0a\u971c\u3002\u4e3e\u5934\u671b\u660e\u6708\uff0c\u4f4e\u5934\u601d\u6545\u4e61\u3002_\u9759\u591c\u601d_\u674e\u767d'\u79bb\u79bb\u539f\u4e0a\u8349\uff0c\u4e00\u5c81\u4e00\u67af\u8363\u3002\u91ce\u706b\u70e7\u4e0d\u5c3d\uff0c\u6625\u98ce\u5439\u53c8\u751f\u3002_\u8d4b\u5f97\u53e4\u539f\u8349\u9001\u522b_\u767d\u5c45\u6613'@3");
            aoo.poetryreset();
            for(int i=0;i<aoo.totalPoetrys;i++){
              System.out.println(aoo.getOriginalPoetry());
                for(int m=0;m<aoo.totalInerPlace;m++){
                      System.out.print(aoo.getdisorderchar(m)+" ");
                }
                System.out.println();
                System.out.println(aoo.getmissword()+aoo.getmisswordinorderplace());
                aoo.nextpoetry();
            }
        }
    }
}
