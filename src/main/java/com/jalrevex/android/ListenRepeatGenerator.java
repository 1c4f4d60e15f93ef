/*
 * Splits a delimited text into lists of paragraphs and hands them out one list at a time, in a
 * shuffled order. The text is split at '@' and only the first part is used. That part is split at
 * apostrophes into lists, and each list is split at underscores into paragraphs. randomizeorder
 * builds a shuffled index order, and newList walks through it in a cycle, setting Paragraphs. The
 * getters all read Paragraphs, so LoadContext and then newList must run before any of them.
 */
package com.jalrevex.android;

class ListenRepeatGenerator {
  private String segments[]=new String[2];
  private String paragraphLists[][];
  private String lists[];
  private String Paragraphs[];
  private int order[];
  public int total;
  public int now;
  /**
   * Fills order with 0..n-1, then swaps each position j with a random position, so order stays a
   * permutation of every list index; n of 0 leaves it empty.
   */
  private void randomizeorder(int howmanyitems)
  {
    order=new int[howmanyitems];
    for(int i=0;i<howmanyitems;i++)order[i]=i;
    int randomNumber1,randomNumber2,temp;
    for(int j=0;j<howmanyitems;j++)
    {
      randomNumber1= (int)(Math.random() * howmanyitems);
      randomNumber2=j;
      temp=order[randomNumber2];
      order[randomNumber2]=order[randomNumber1];
      order[randomNumber1]=temp;
    }
  }
  public void LoadContext()
  {
    String text="水再浑浊，只要长久沉淀，依然会分外清澄；_人再愚钝，只要足够努力，一样能改写命运。_不要抱怨出身不好，我们无法选择父母；_不要担心起点太低，那只是我们站立的原点。_人生是一场漫长竞赛，有些人笑在开始，有些人却赢在最后。_命运不会偏爱谁， 就看你能坚持多久。_'@1"         ;
    segments=text.split("@");
    // With the built-in text, the trailing apostrophe still yields a single list, because split
    // drops trailing empty strings; its six underscore-separated sentences become six paragraphs.
    lists=segments[0].split("'");
    paragraphLists=new String[lists.length][];
    for(int j=0;j<lists.length;j++)
      paragraphLists[j]=lists[j].split("_");
    
    randomizeorder(lists.length);
    total=lists.length;
    now=0;
  }
  public void LoadContext(String text)
  {
    segments=text.split("@");
    lists=segments[0].split("'");
    paragraphLists=new String[lists.length][];
    for(int j=0;j<lists.length;j++)
      paragraphLists[j]=lists[j].split("_");
    randomizeorder(lists.length);
    total=lists.length;
    now=0;
  }
  public void newList()
  {
    // Takes the next list through the shuffled order and wraps now to 0 after the last one, so the
    // lists repeat in the same order.
    Paragraphs=paragraphLists[order[now]];
    now++;
    if (now>=total)
    now=0;
  }
  public int getNumberOfParagraph()
  {
    return Paragraphs.length;
  }
  public String getParagraphsOfIndex(int index)
  {
    // An out-of-range index returns an empty string instead of throwing.
    if(index>-1&&index<Paragraphs.length)
    return Paragraphs[index];
    else
    return "";
  }
  public String[] getParagraphs()
  {
  return Paragraphs;
  }
  public String getVoiceReadingString()
  {
    StringBuffer out=new StringBuffer();
    // With no paragraphs the result is empty; otherwise [a, b, c] becomes "a,b,c".
    if(Paragraphs.length>0)
    {
    out.append(Paragraphs[0]);
      for(int i=1;i<Paragraphs.length;i++)
        out.append(","+Paragraphs[i]);
    }
    return out.toString();
  }
  public static void main(String[] args)
  {
    DataCheck dc=new DataCheck();
    String s="水再浑浊，只要长久沉淀，依然会分外清澄；_人再愚钝，只要足够努力，一样能改写命运。_不要抱怨出身不好，我们无法选择父母；_不要担心起点太低，那只是我们站立的原点。_人生是一场漫长竞赛，有些人笑在开始，有些人却赢在最后。_命运不会偏爱谁， 就看你能坚持多久。_'@1";
    int n=dc.Check(s);
    if(n!=0)
      return;
    ListenRepeatGenerator q=new ListenRepeatGenerator();
    q.LoadContext(s);
    q.newList();
    for(int i=0;i<q.getNumberOfParagraph();i++)
    {
      System.out.println(q.getParagraphsOfIndex(i));
    }
  }
}
