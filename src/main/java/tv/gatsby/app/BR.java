/*
 * Gives each bindable property name a fixed int id that data-binding code passes to identify a
 * variable or a changed property; _all is 0 and the named ids rise by one from 1 to 43, with no
 * gaps or repeats. The values are compile-time constants, so any class that uses them inlines the
 * numbers and must be recompiled if one changes.
 */
package tv.gatsby.app;

public class BR {
  /**
   * The data binding library treats id 0 as every property at once, as in notifyChange, so no
   * named property may take 0.
   */
  public static final int _all = 0;

  public static final int activeColor = 1;

  public static final int alertListener = 2;

  public static final int annualPrice = 3;

  public static final int banners = 4;

  public static final int config = 5;

  public static final int containCamera = 6;

  public static final int country = 7;

  public static final int deActiveColor = 8;

  public static final int editTitle = 9;

  public static final int episode = 10;

  public static final int friendStatus = 11;

  public static final int isAddPostAvailable = 12;

  public static final int isEditable = 13;

  public static final int isFetchingFriends = 14;

  public static final int isHidden = 15;

  public static final int isPreview = 16;

  public static final int isProgress = 17;

  public static final int isSelected = 18;

  public static final int item = 19;

  public static final int listSize = 20;

  public static final int listener = 21;

  public static final int loading = 22;

  public static final int medium = 23;

  public static final int mediumDetailListener = 24;

  public static final int mediumRateChangeListener = 25;

  public static final int monthlyPrice = 26;

  public static final int obj = 27;

  public static final int onSectionItemListener = 28;

  public static final int pickerMode = 29;

  public static final int playerStateCallback = 30;

  public static final int position = 31;

  public static final int post = 32;

  public static final int presenter = 33;

  public static final int provider = 34;

  public static final int replyUser = 35;

  public static final int selected = 36;

  public static final int selectedMode = 37;

  public static final int stackListSize = 38;

  public static final int subFolderCount = 39;

  public static final int title = 40;

  public static final int type = 41;

  public static final int user = 42;

  /**
   * username holds the highest id, 43, so the class defines 44 ids in all, 0 through 43.
   */
  public static final int username = 43;
}
