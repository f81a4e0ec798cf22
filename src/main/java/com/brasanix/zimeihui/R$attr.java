package com.brasanix.zimeihui;

/**
 * Holds the integer ID of every custom attribute that the app's layouts and themes can set. Each
 * value splits as 0xPPTTEEEE: the package byte is 0x7f for the app, the type byte 0x04 is shared
 * by every field here, and the low 16 bits are an entry index. Entries run from 0x0000 to 0x0339
 * with no gap, so the class holds 826 IDs, and the index follows the character-code order of the
 * names. Adding or removing one attribute therefore moves every later index by one, so code should
 * name the field rather than copy a number. Each field is a static final int with a constant
 * initializer, so the Java compiler copies the value into every class that reads it. A class
 * compiled against an older set keeps the old number until it is rebuilt. No field is 0, so 0 can
 * mean "no attribute" without clashing with any of them. The numbers in the constant tables of the
 * comments below are values an attribute may hold, not IDs. For example, tint mode src_in is 5,
 * while the ID of backgroundTintMode is 0x7f040040.
 */
public final class R$attr {
/**
 * This field sorts first because names compare by character code, and uppercase 'P' (0x50) is
 * below every lowercase letter. Worked: PileLayout_pileWidth gets entry 0,
 * PileLayout_vertivalSpace gets entry 1, and actionBarDivider only gets entry 2.
 */
public static final int PileLayout_pileWidth=0x7f040000;
/**  How much space should be between the first and second view? 

	<p>May be a dimension (e.g. "30dip") or a fractional value (e.g. "20%"), which is treated as a percentage (of 100%) of this view's dimension along the current overlap direction.
          */
public static final int PileLayout_vertivalSpace=0x7f040001;
/**
 * Many names from here on match platform attributes, but the 0x7f package byte makes them separate
 * IDs from the android: ones, whose package byte is 0x01. Setting the android: form in a layout
 * does not set the one listed here, and the reverse also holds.
 */
public static final int actionBarDivider=0x7f040002;
/**  Attribute name for default action bar item backgrounds. On
phones, this is the "selectableItemBackground" attr; on tablets it
is the "actionBarItemBackground" attr by default, and can be overridden
by apps targeting tablet configurations. 
         */
public static final int actionBarItemBackground=0x7f040003;
/** Theme to use for Action Bar popups 
          */
public static final int actionBarPopupTheme=0x7f040004;
/** Size of the Action Bar, including the contextual
bar used to present Action Modes.
         */
public static final int actionBarSize=0x7f040005;
public static final int actionBarSplitStyle=0x7f040006;
public static final int actionBarStyle=0x7f040007;
public static final int actionBarTabBarStyle=0x7f040008;
public static final int actionBarTabStyle=0x7f040009;
public static final int actionBarTabTextStyle=0x7f04000a;
public static final int actionBarTheme=0x7f04000b;
public static final int actionBarWidgetTheme=0x7f04000c;
public static final int actionButtonStyle=0x7f04000d;
public static final int actionDropDownStyle=0x7f04000e;
public static final int actionLayout=0x7f04000f;
public static final int actionMenuTextAppearance=0x7f040010;
public static final int actionMenuTextColor=0x7f040011;
public static final int actionModeBackground=0x7f040012;
public static final int actionModeCloseButtonStyle=0x7f040013;
public static final int actionModeCloseDrawable=0x7f040014;
public static final int actionModeCopyDrawable=0x7f040015;
public static final int actionModeCutDrawable=0x7f040016;
public static final int actionModeFindDrawable=0x7f040017;
public static final int actionModePasteDrawable=0x7f040018;
public static final int actionModePopupWindowStyle=0x7f040019;
public static final int actionModeSelectAllDrawable=0x7f04001a;
public static final int actionModeShareDrawable=0x7f04001b;
public static final int actionModeSplitBackground=0x7f04001c;
public static final int actionModeStyle=0x7f04001d;
public static final int actionModeWebSearchDrawable=0x7f04001e;
public static final int actionOverflowButtonStyle=0x7f04001f;
public static final int actionOverflowMenuStyle=0x7f040020;
public static final int actionProviderClass=0x7f040021;
public static final int actionViewClass=0x7f040022;
public static final int activityChooserViewStyle=0x7f040023;
public static final int adapterDefaultColor=0x7f040024;
public static final int adapterDefaultFontColor=0x7f040025;
public static final int adapterLayoutId=0x7f040026;
public static final int adapterSelectColor=0x7f040027;
public static final int adapterSelectFontColor=0x7f040028;
public static final int addPackageStr=0x7f040029;
public static final int alertDialogButtonGroupStyle=0x7f04002a;
public static final int alertDialogCenterButtons=0x7f04002b;
public static final int alertDialogStyle=0x7f04002c;
public static final int alertDialogTheme=0x7f04002d;
public static final int allowStacking=0x7f04002e;
public static final int alpha=0x7f04002f;
public static final int alphabeticModifiers=0x7f040030;
public static final int arrowHeadLength=0x7f040031;
public static final int arrowShaftLength=0x7f040032;
/** Name of the file that should be deserialized from the
<code>assets</code> directory.
         */
public static final int assetName=0x7f040033;
public static final int autoCompleteTextViewStyle=0x7f040034;
public static final int autoRotate=0x7f040035;
/**  Dimension. 
         */
public static final int autoSizeMaxTextSize=0x7f040036;
/**  Dimension. 
         */
public static final int autoSizeMinTextSize=0x7f040037;
/**  Reference to an array resource that will populate a preset set of target sizes in pixels. 
         */
public static final int autoSizePresetSizes=0x7f040038;
/**  Dimension. 
         */
public static final int autoSizeStepGranularity=0x7f040039;
/**  Enum. Must be one of the following constant values. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>0</td><td>No auto-sizing (default).</td></tr>
<tr><td><code>uniform</code></td><td>1</td><td>Uniform horizontal and vertical text size scaling to fit within the container.</td></tr>
</table>
          */
public static final int autoSizeTextType=0x7f04003a;
public static final int backImg=0x7f04003b;
public static final int background=0x7f04003c;
public static final int backgroundSplit=0x7f04003d;
public static final int backgroundStacked=0x7f04003e;
/**  Tint to apply to the background. 
         */
public static final int backgroundTint=0x7f04003f;
/**  Blending mode used to apply the background tint. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>-1</td><td/></tr>
<tr><td><code>src_over</code></td><td>3</td><td/></tr>
<tr><td><code>src_in</code></td><td>5</td><td/></tr>
<tr><td><code>src_atop</code></td><td>9</td><td/></tr>
<tr><td><code>multiply</code></td><td>14</td><td/></tr>
<tr><td><code>screen</code></td><td>15</td><td/></tr>
<tr><td><code>add</code></td><td>16</td><td/></tr>
</table>
          */
public static final int backgroundTintMode=0x7f040040;
/**
 * banner_default_image (entry 0x41), default_image (0xab), ksg_default_image (0x148) and
 * synthesized_default_image (0x27c) are four separate IDs. A value given under one of these names
 * is never read back under another.
 */
public static final int banner_default_image=0x7f040041;
public static final int banner_layout=0x7f040042;
public static final int barLength=0x7f040043;
public static final int bar_textColor=0x7f040044;
public static final int bar_textSize=0x7f040045;
public static final int barrierAllowsGoneWidgets=0x7f040046;
public static final int barrierDirection=0x7f040047;
public static final int behavior_autoHide=0x7f040048;
public static final int behavior_hideable=0x7f040049;
public static final int behavior_overlapTop=0x7f04004a;
public static final int behavior_peekHeight=0x7f04004b;
public static final int behavior_skipCollapsed=0x7f04004c;
public static final int blk_alpha=0x7f04004d;
public static final int blk_blurRadius=0x7f04004e;
public static final int blk_cornerRadius=0x7f04004f;
public static final int blk_downscaleFactor=0x7f040050;
/**  The default frames-per-second value
used when invalidating your view. 
         */
public static final int blk_fps=0x7f040051;
/** The radius for blurring
         */
public static final int blurRadius=0x7f040052;
/** The border of the view.
         */
public static final int borderWidth=0x7f040053;
/** 描边颜色
         */
public static final int border_color=0x7f040054;
/** 描边宽度
         */
public static final int border_width=0x7f040055;
/**
 * Worked ordering: borderWidth (0x53) sorts before border_color (0x54) because 'W' is 0x57 and '_'
 * is 0x5f. border_width (0x55) sorts before this field (0x56) because '_' is below 'l' (0x6c).
 * borderWidth and border_width differ only in spelling, yet they hold different IDs, so setting
 * one leaves the other unset.
 */
public static final int borderlessButtonStyle=0x7f040056;
public static final int bottomSheetDialogTheme=0x7f040057;
public static final int bottomSheetStyle=0x7f040058;
public static final int box_padding=0x7f040059;
public static final int buttonBarButtonStyle=0x7f04005a;
public static final int buttonBarNegativeButtonStyle=0x7f04005b;
public static final int buttonBarNeutralButtonStyle=0x7f04005c;
public static final int buttonBarPositiveButtonStyle=0x7f04005d;
public static final int buttonBarStyle=0x7f04005e;
public static final int buttonGravity=0x7f04005f;
public static final int buttonIconDimen=0x7f040060;
public static final int buttonPanelSideLayout=0x7f040061;
public static final int buttonStyle=0x7f040062;
public static final int buttonStyleSmall=0x7f040063;
/**  Tint to apply to the button graphic. 
         */
public static final int buttonTint=0x7f040064;
/**  Blending mode used to apply the button graphic tint. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>-1</td><td/></tr>
<tr><td><code>src_over</code></td><td>3</td><td/></tr>
<tr><td><code>src_in</code></td><td>5</td><td/></tr>
<tr><td><code>src_atop</code></td><td>9</td><td/></tr>
<tr><td><code>multiply</code></td><td>14</td><td/></tr>
<tr><td><code>screen</code></td><td>15</td><td/></tr>
<tr><td><code>add</code></td><td>16</td><td/></tr>
</table>
          */
public static final int buttonTintMode=0x7f040065;
public static final int canLoop=0x7f040066;
public static final int canNav=0x7f040067;
/** Background color for CardView.
         */
public static final int cardBackgroundColor=0x7f040068;
/** Corner radius for CardView.
         */
public static final int cardCornerRadius=0x7f040069;
/** Elevation for CardView.
         */
public static final int cardElevation=0x7f04006a;
/** Maximum Elevation for CardView.
         */
public static final int cardMaxElevation=0x7f04006b;
/** Add padding to CardView on v20 and before to prevent intersections between
the Card content and rounded corners.
         */
public static final int cardPreventCornerOverlap=0x7f04006c;
/** Add padding to make the space match API-21 sizes.
         */
public static final int cardUseCompatPadding=0x7f04006d;
/** Default CardViewStyle.
         */
public static final int cardViewStyle=0x7f04006e;
public static final int centerTextColor=0x7f04006f;
/** Indicates whether the `start` and `end` attributes of `spread`
chains should be treated as `left` and `right` respectively. The
default value is `true` to support right to left languages.
         */
public static final int chainUseRtl=0x7f040070;
public static final int checkboxStyle=0x7f040071;
public static final int checkedTextViewStyle=0x7f040072;
/** 是否需要编辑标签文字
         */
public static final int childEdit=0x7f040073;
/** <p>Must be a dimension value, which is a floating point number appended with a units abbreviation such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
		</p>
Example: <code>&lt;TextView android:textSize="12sp" /&gt;</code><br>
         */
public static final int childSpacing=0x7f040074;
/** <p>May be one of the following constant values.</p>
			<table>
<colgroup><col align="left" /><col align="left" /><col /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>left</code></td><td>3</td><td></td></tr>
<tr><td><code>right</code></td><td>5</td><td></td></tr>
</table>
         */
public static final int childSpacingForLastRow=0x7f040075;
/** 设置标签水平居中显示
         */
public static final int ci_gravity=0x7f040076;
/** 标签的高度
         */
public static final int ci_height=0x7f040077;
/** 标签的横向间隔
         */
public static final int ci_margin=0x7f040078;
public static final int ci_orientation=0x7f040079;
/** 标签的宽度
         */
public static final int ci_width=0x7f04007a;
public static final int circle_color=0x7f04007b;
public static final int closeIcon=0x7f04007c;
public static final int closeItemLayout=0x7f04007d;
public static final int collapseContentDescription=0x7f04007e;
public static final int collapseIcon=0x7f04007f;
public static final int collapsedTitleGravity=0x7f040080;
/** The text color, size, and style for the collapsed title.

		<p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".
          */
public static final int collapsedTitleTextAppearance=0x7f040081;
/**
 * A bare name such as color, count or layout still gets an app-package ID like any other. It is
 * not the same ID as the platform attribute with that name.
 */
public static final int color=0x7f040082;
/** <p>Must be a color value, in the form of "<code>#<em>rgb</em></code>", "<code>#<em>argb</em></code>", "<code>#<em>rrggbb</em></code>", or "<code>#<em>aarrggbb</em></code>".
         */
public static final int colorAccent=0x7f040083;
public static final int colorBackgroundFloating=0x7f040084;
public static final int colorButtonNormal=0x7f040085;
/** The color applied to framework controls in their activated (ex.
checked, pressed, toggled) state.
         */
public static final int colorControlActivated=0x7f040086;
/** The color applied to framework controls in their highlighted
(ex.
activated, selected, focused) state.
         */
public static final int colorControlHighlight=0x7f040087;
/** The color applied to framework control in their normal state.
         */
public static final int colorControlNormal=0x7f040088;
public static final int colorError=0x7f040089;
/** The color palette for the theme.
         */
public static final int colorPrimary=0x7f04008a;
/** A darker variant of the primary color palette.
         */
public static final int colorPrimaryDark=0x7f04008b;
public static final int colorSwitchThumbNormal=0x7f04008c;
/** column interval.
         */
public static final int columnInterval=0x7f04008d;
public static final int commitIcon=0x7f04008e;
/**  A resource identifier to a constraint set xml configuration. 
         */
public static final int constraintSet=0x7f04008f;
/**  Specifies the list of elements by id that a barrier manage. 
         */
public static final int constraint_referenced_ids=0x7f040090;
public static final int content=0x7f040091;
public static final int contentDescription=0x7f040092;
/** Specifies extra space on the end side of the toolbar
          */
public static final int contentInsetEnd=0x7f040093;
public static final int contentInsetEndWithActions=0x7f040094;
/** Specifies extra space on the left end side of the toolbar
The margin that should be kept on the left side of the contents in the toolbar.
         */
public static final int contentInsetLeft=0x7f040095;
/** Specifies extra space on the right end side of the toolbar
The margin that should be kept on the right side of the contents in the toolbar.
         */
public static final int contentInsetRight=0x7f040096;
/** Specifies extra space on the start side of the toolbar
          */
public static final int contentInsetStart=0x7f040097;
public static final int contentInsetStartWithNavigation=0x7f040098;
/** Size of padding on the content.
         */
public static final int contentPadding=0x7f040099;
public static final int contentPaddingBottom=0x7f04009a;
public static final int contentPaddingLeft=0x7f04009b;
public static final int contentPaddingRight=0x7f04009c;
public static final int contentPaddingTop=0x7f04009d;
public static final int contentScrim=0x7f04009e;
public static final int controlBackground=0x7f04009f;
public static final int coordinatorLayoutStyle=0x7f0400a0;
public static final int count=0x7f0400a1;
/** <p>Must be either "<code>true</code>" or "<code>false</code>".
          */
public static final int counterEnabled=0x7f0400a2;
/** <p>Must be an integer value, such as "<code>100</code>".</p>
         */
public static final int counterMaxLength=0x7f0400a3;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
         */
public static final int counterOverflowTextAppearance=0x7f0400a4;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
         */
public static final int counterTextAppearance=0x7f0400a5;
public static final int crossInterval=0x7f0400a6;
/** The custom navigation layout.
         */
public static final int customNavigationLayout=0x7f0400a7;
/**
 * defColor (0xa8) and defImg (0xa9) are distinct from default_image (0xab), even though they sort
 * next to it. Only the exact name carries a value.
 */
public static final int defColor=0x7f0400a8;
public static final int defImg=0x7f0400a9;
/** Default query hint string used when the query is empty.
         */
public static final int defaultQueryHint=0x7f0400aa;
/** Default image.
         */
public static final int default_image=0x7f0400ab;
/** The delay time.
         */
public static final int delay_time=0x7f0400ac;
/**  refresh indicator 1 
         */
public static final int dhDrawable1=0x7f0400ad;
/**  refresh indicator 2 
         */
public static final int dhDrawable2=0x7f0400ae;
/**  refresh indicator 3 
         */
public static final int dhDrawable3=0x7f0400af;
public static final int dialogPreferredPadding=0x7f0400b0;
public static final int dialogTheme=0x7f0400b1;
public static final int displayOptions=0x7f0400b2;
public static final int divider=0x7f0400b3;
public static final int dividerHorizontal=0x7f0400b4;
public static final int dividerPadding=0x7f0400b5;
public static final int dividerVertical=0x7f0400b6;
public static final int dlTitle=0x7f0400b7;
/**  The scale factor to apply. 
         */
public static final int downsampleFactor=0x7f0400b8;
/** 拖动SeekBar后，要“画”的I的数量
         */
public static final int drawItemCount=0x7f0400b9;
public static final int drawableSize=0x7f0400ba;
public static final int drawerArrowStyle=0x7f0400bb;
public static final int dropDownListViewStyle=0x7f0400bc;
public static final int dropdownListPreferredItemHeight=0x7f0400bd;
/** The length of time, in milliseconds, of one direction of a line
         */
public static final int duration=0x7f0400be;
/** Maximum the progress can go.
         */
public static final int duration_max=0x7f0400bf;
public static final int editTextBackground=0x7f0400c0;
/** Text color for view
         */
public static final int editTextColor=0x7f0400c1;
public static final int editTextStyle=0x7f0400c2;
public static final int elevation=0x7f0400c3;
/** The visibility used for XML layout's empty state.

	<p>Must be one of the following constant values.</p>
	<table>
	<colgroup><col align="left" /><col align="left" /><col /></colgroup>
	<thead>
	<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
	</thead>
	<tr><td><code>gone</code></td><td>0x00000008</td><td>This view is invisible, and it doesn't take any space for layout purposes.</td></tr>
	</table>
         */
public static final int emptyVisibility=0x7f0400c4;
/**
 * emptyVisibility, just above, stores gone as 0x00000008, the same number as View.GONE. The value
 * it holds is a visibility constant; its ID, 0x7f0400c4, is not.
 */
public static final int enableAudioFocus=0x7f0400c5;
public static final int enableMediaCodec=0x7f0400c6;
/** Enable showing an error message.
		<p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".
         */
public static final int errorEnabled=0x7f0400c7;
/** Text appearance for text in error state.
         */
public static final int errorTextAppearance=0x7f0400c8;
/** 展开时的省略号提示
            <item name="etv_EllipsisHint" format="string" />*/
public static final int etv_EllipsisHint=0x7f0400c9;
/** 是否支持点击收缩/展开
<item name="etv_EnableToggle" format="boolean" />
             */
public static final int etv_EnableToggle=0x7f0400ca;
/** 展开时的省略号和展开文案之间的间距
<item name="etv_GapToExpandHint" format="string" />*/
public static final int etv_GapToExpandHint=0x7f0400cb;
/** 收缩时的省略号和展收缩文案之间的间距
<item name="etv_GapToShrinkHint" format="string" />*/
public static final int etv_GapToShrinkHint=0x7f0400cc;
/** 初始状态
<item name="etv_InitState" format="integer" />*/
public static final int etv_InitState=0x7f0400cd;
/** 收缩状态时，文本内容的最大行数
<item name="etv_MaxLinesOnShrink" format="integer" />*/
public static final int etv_MaxLinesOnShrink=0x7f0400ce;
/** 点击展开的文案
<item name="etv_ToExpandHint" format="string" />*/
public static final int etv_ToExpandHint=0x7f0400cf;
/** 展开文案文字颜色
<item name="etv_ToExpandHintColor" format="color" />
              */
public static final int etv_ToExpandHintColor=0x7f0400d0;
/** 展开文案，按压状态下背景颜色
            <item name="etv_ToExpandHintColorBgPressed" format="color" />*/
public static final int etv_ToExpandHintColorBgPressed=0x7f0400d1;
/** 默认状态下，是否展示展开提示文案
            <item name="etv_ToExpandHintShow" format="boolean" />*/
public static final int etv_ToExpandHintShow=0x7f0400d2;
/** 点击收缩的文案
<item name="etv_ToShrinkHint" format="string" />*/
public static final int etv_ToShrinkHint=0x7f0400d3;
/** 点击收缩文案文字颜色
<item name="etv_ToShrinkHintColor" format="color" />
              */
public static final int etv_ToShrinkHintColor=0x7f0400d4;
/** 折叠文案，按压状态下背景颜色
            <item name="etv_ToShrinkHintColorBgPressed" format="color" />*/
public static final int etv_ToShrinkHintColorBgPressed=0x7f0400d5;
/** 默认状态下，是否展示收缩提示文案
            <item name="etv_ToShrinkHintShow" format="boolean" />*/
public static final int etv_ToShrinkHintShow=0x7f0400d6;
public static final int expandActivityOverflowButtonDrawable=0x7f0400d7;
public static final int expanded=0x7f0400d8;
public static final int expandedTitleGravity=0x7f0400d9;
/** The text margin for the collapsing title against all edges.
         */
public static final int expandedTitleMargin=0x7f0400da;
public static final int expandedTitleMarginBottom=0x7f0400db;
public static final int expandedTitleMarginEnd=0x7f0400dc;
public static final int expandedTitleMarginStart=0x7f0400dd;
public static final int expandedTitleMarginTop=0x7f0400de;
public static final int expandedTitleTextAppearance=0x7f0400df;
public static final int fabCustomSize=0x7f0400e0;
public static final int fabSize=0x7f0400e1;
public static final int fastScrollEnabled=0x7f0400e2;
/** The recycler view fast scroller horizontal thumb drawable.
         */
public static final int fastScrollHorizontalThumbDrawable=0x7f0400e3;
/** The recycler view fast scroller horizontal track drawable.
         */
public static final int fastScrollHorizontalTrackDrawable=0x7f0400e4;
/** The recycler view fast scroller vertical thumb drawable.
         */
public static final int fastScrollVerticalThumbDrawable=0x7f0400e5;
/** The recycler view fast scroller vertical track drawable.
         */
public static final int fastScrollVerticalTrackDrawable=0x7f0400e6;
/**  the color of surface's back 
         */
public static final int fghBackColor=0x7f0400e7;
/**  the speed of ball &lt;br /&gt;
the more value setted the quicker ball will drop; the less value setted the slower ball will drop 
         */
public static final int fghBallSpeed=0x7f0400e8;
/**  the number of crosswise block 
         */
public static final int fghBlockHorizontalNum=0x7f0400e9;
/**  the color of surface's left 
         */
public static final int fghLeftColor=0x7f0400ea;
/**  the text you would like to show in the bottom 
         */
public static final int fghMaskTextBottom=0x7f0400eb;
/**  the text size you would like to show in the bottom 
         */
public static final int fghMaskTextSizeBottom=0x7f0400ec;
/**  the text size you would like to show in the top 
         */
public static final int fghMaskTextSizeTop=0x7f0400ed;
/**  the text you would like to show in the top 
         */
public static final int fghMaskTextTop=0x7f0400ee;
public static final int fghMaskTextTopPull=0x7f0400ef;
public static final int fghMaskTextTopRelease=0x7f0400f0;
/**  the color of surface's middle 
         */
public static final int fghMiddleColor=0x7f0400f1;
/**  the color of surface's right 
         */
public static final int fghRightColor=0x7f0400f2;
/**  the text you would like to show when game over 
         */
public static final int fghTextGameOver=0x7f0400f3;
/**  the text you would like to show when it is loading 
         */
public static final int fghTextLoading=0x7f0400f4;
/**  the text you would like to show when failed loading 
         */
public static final int fghTextLoadingFailed=0x7f0400f5;
/**  the text you would like to show when finish loading 
         */
public static final int fghTextLoadingFinished=0x7f0400f6;
public static final int flow=0x7f0400f7;
public static final int focus_color=0x7f0400f8;
public static final int font=0x7f0400f9;
public static final int fontFamily=0x7f0400fa;
public static final int fontProviderAuthority=0x7f0400fb;
public static final int fontProviderCerts=0x7f0400fc;
public static final int fontProviderFetchStrategy=0x7f0400fd;
public static final int fontProviderFetchTimeout=0x7f0400fe;
public static final int fontProviderPackage=0x7f0400ff;
public static final int fontProviderQuery=0x7f040100;
public static final int fontStyle=0x7f040101;
public static final int fontWeight=0x7f040102;
/** Sets whether the background is drawn within the padding.
         */
public static final int foregroundInsidePadding=0x7f040103;
/** 矩形四个角中一个弧形的大小，若值 &lt;=0，则没有弧形
         */
public static final int fp_round_corner=0x7f040104;
/** 阴影的颜色
         */
public static final int fp_shadowColor=0x7f040105;
/** 阴影的麋散程度
         */
public static final int fp_shadowRadius=0x7f040106;
/** 矩形四个角中一个弧形的大小，若值 &lt;=0，则没有弧形
         */
public static final int fp_shadowRoundRadius=0x7f040107;
/** 阴影形状 falg: rectangle,round
         */
public static final int fp_shadowShape=0x7f040108;
/** 阴影边 flag: left,top,right,bottom,all_sides
         */
public static final int fp_shadowSide=0x7f040109;
public static final int freezesAnimation=0x7f04010a;
/** All the gaps between bars
         */
public static final int gapBetweenBars=0x7f04010b;
/**  The source gif image. 
         */
public static final int gifSource=0x7f04010c;
public static final int goIcon=0x7f04010d;
public static final int gpuimage_show_loading=0x7f04010e;
/** Surface type:
- default: Default surface type (Currently, {@link android.view.SurfaceView});
- texture_view: TextureView.
		<p>Must be one of the following constant values.</p>
		<table>
		<colgroup><col align="left" /><col align="left" /><col /></colgroup>
		<thead>
		<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
		</thead>
		<tr><td><code>default</code></td><td>0x00000000</td><td><strong>Default value.</strong></td></tr>
		<tr><td><code>surface_view</code></td><td>0x00000000</td><td><strong/></td></tr>
		<tr><td><code>texture_view</code></td><td>0x00000001</td><td><strong/></td></tr>	</table>
         */
public static final int gpuimage_surface_type=0x7f04010f;
/**
 * gpuimage_surface_type, above, lists default and surface_view both as 0x00000000. A stored 0
 * therefore cannot tell which of the two names a layout used, and both must keep meaning the same
 * thing.
 */
public static final int headerLayout=0x7f040110;
public static final int height=0x7f040111;
public static final int hideOnContentScroll=0x7f040112;
public static final int hintAnimationEnabled=0x7f040113;
/** <p>Must be either "<code>true</code>" or "<code>false</code>".
          */
public static final int hintEnabled=0x7f040114;
/** The hint to display in the floating label TextView.
		<p>Must be a string, such as "<code>@string/hint_value</code>" or "I am a hint"
or to a styled string, with tags like <code>&lt;b&gt;&lt;i&gt;</code>.
         */
public static final int hintText=0x7f040115;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
         */
public static final int hintTextAppearance=0x7f040116;
public static final int homeAsUpIndicator=0x7f040117;
public static final int homeLayout=0x7f040118;
public static final int icon=0x7f040119;
public static final int iconLeft=0x7f04011a;
public static final int iconMargin=0x7f04011b;
public static final int iconRight=0x7f04011c;
public static final int iconSize=0x7f04011d;
public static final int iconSrc=0x7f04011e;
/**  Tint to apply to the icon. 
         */
public static final int iconTint=0x7f04011f;
/**  Blending mode used to apply the icon tint. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>-1</td><td/></tr>
<tr><td><code>src_over</code></td><td>3</td><td/></tr>
<tr><td><code>src_in</code></td><td>5</td><td/></tr>
<tr><td><code>src_atop</code></td><td>9</td><td/></tr>
<tr><td><code>multiply</code></td><td>14</td><td/></tr>
<tr><td><code>screen</code></td><td>15</td><td/></tr>
<tr><td><code>add</code></td><td>16</td><td/></tr>
</table>
          */
public static final int iconTintMode=0x7f040120;
public static final int iconifiedByDefault=0x7f040121;
public static final int imageButtonStyle=0x7f040122;
public static final int image_radius=0x7f040123;
public static final int image_scale_type=0x7f040124;
public static final int indeterminateProgressStyle=0x7f040125;
public static final int indexBarPressBackground=0x7f040126;
public static final int indexBarTextSize=0x7f040127;
public static final int indicator_drawable_selected=0x7f040128;
public static final int indicator_drawable_unselected=0x7f040129;
/** The height of indicator of the view.
         */
public static final int indicator_height=0x7f04012a;
/**  View's indicator margin. 
         */
public static final int indicator_margin=0x7f04012b;
/**  View's indicator selected height. 
         */
public static final int indicator_selected_height=0x7f04012c;
/**  View's indicator selected width. 
         */
public static final int indicator_selected_width=0x7f04012d;
/** The width of the indicator of the view.
         */
public static final int indicator_width=0x7f04012e;
/** The position of default select.
         */
public static final int initPosition=0x7f04012f;
public static final int initialActivityCount=0x7f040130;
/** The color to use for the scrim that's pinned behind the system status bar.
         */
public static final int insetForeground=0x7f040131;
/** 是否添加选择记录
         */
public static final int isAddHistory=0x7f040132;
/** <p>Must be either "<code>true</code>" or "<code>false</code>".
         */
public static final int isBottom=0x7f040133;
/** Is the weight set by default when adding the view.
         */
public static final int isDefaultAddWeight=0x7f040134;
/** 空格撑满整行
         */
public static final int isFillWidth=0x7f040135;
/** 对齐的时候是否根据权重来分配左边view的宽度
         */
public static final int isLeftWeight=0x7f040136;
public static final int isLightTheme=0x7f040137;
/** 是否画线
         */
public static final int isLine=0x7f040138;
/**  Is the decoder only required to return an opaque image? 
         */
public static final int isOpaque=0x7f040139;
public static final int isPreview=0x7f04013a;
/** 对齐的时候是否根据权重来分配右边view的宽度
         */
public static final int isRightWeight=0x7f04013b;
/** 是否显示开关
         */
public static final int isSwitch=0x7f04013c;
/**  Whether to automatically play on entry. 
         */
public static final int is_auto_play=0x7f04013d;
/** 是否需要输入框内容隐藏
         */
public static final int is_password=0x7f04013e;
public static final int itemBackground=0x7f04013f;
public static final int itemFragments=0x7f040140;
public static final int itemIconTint=0x7f040141;
public static final int itemPackageStr=0x7f040142;
/** The padding used in child item.
         */
public static final int itemPadding=0x7f040143;
public static final int itemTextAppearance=0x7f040144;
public static final int itemTextColor=0x7f040145;
public static final int keylines=0x7f040146;
/** The duration of curve fragment
         */
public static final int ksg_curve_duration=0x7f040147;
public static final int ksg_default_image=0x7f040148;
/** The duration of fade in final sketch
         */
public static final int ksg_enter_duration=0x7f040149;
public static final int layout=0x7f04014a;
public static final int layoutManager=0x7f04014b;
public static final int layout_anchor=0x7f04014c;
public static final int layout_anchorGravity=0x7f04014d;
public static final int layout_behavior=0x7f04014e;
public static final int layout_collapseMode=0x7f04014f;
public static final int layout_collapseParallaxMultiplier=0x7f040150;
public static final int layout_constrainedHeight=0x7f040151;
public static final int layout_constrainedWidth=0x7f040152;
/**
 * The layout_constraint* names share a prefix, so they sit together from 0x153 to 0x179. That run
 * stays whole only while no new name sorts inside the prefix. Membership should be tested by
 * field, never by a numeric range.
 */
public static final int layout_constraintBaseline_creator=0x7f040153;
public static final int layout_constraintBaseline_toBaselineOf=0x7f040154;
public static final int layout_constraintBottom_creator=0x7f040155;
public static final int layout_constraintBottom_toBottomOf=0x7f040156;
public static final int layout_constraintBottom_toTopOf=0x7f040157;
public static final int layout_constraintCircle=0x7f040158;
public static final int layout_constraintCircleAngle=0x7f040159;
public static final int layout_constraintCircleRadius=0x7f04015a;
public static final int layout_constraintDimensionRatio=0x7f04015b;
public static final int layout_constraintEnd_toEndOf=0x7f04015c;
public static final int layout_constraintEnd_toStartOf=0x7f04015d;
public static final int layout_constraintGuide_begin=0x7f04015e;
public static final int layout_constraintGuide_end=0x7f04015f;
public static final int layout_constraintGuide_percent=0x7f040160;
public static final int layout_constraintHeight_default=0x7f040161;
public static final int layout_constraintHeight_max=0x7f040162;
public static final int layout_constraintHeight_min=0x7f040163;
public static final int layout_constraintHeight_percent=0x7f040164;
public static final int layout_constraintHorizontal_bias=0x7f040165;
public static final int layout_constraintHorizontal_chainStyle=0x7f040166;
public static final int layout_constraintHorizontal_weight=0x7f040167;
public static final int layout_constraintLeft_creator=0x7f040168;
public static final int layout_constraintLeft_toLeftOf=0x7f040169;
public static final int layout_constraintLeft_toRightOf=0x7f04016a;
public static final int layout_constraintRight_creator=0x7f04016b;
public static final int layout_constraintRight_toLeftOf=0x7f04016c;
public static final int layout_constraintRight_toRightOf=0x7f04016d;
public static final int layout_constraintStart_toEndOf=0x7f04016e;
public static final int layout_constraintStart_toStartOf=0x7f04016f;
public static final int layout_constraintTop_creator=0x7f040170;
public static final int layout_constraintTop_toBottomOf=0x7f040171;
public static final int layout_constraintTop_toTopOf=0x7f040172;
public static final int layout_constraintVertical_bias=0x7f040173;
public static final int layout_constraintVertical_chainStyle=0x7f040174;
public static final int layout_constraintVertical_weight=0x7f040175;
public static final int layout_constraintWidth_default=0x7f040176;
public static final int layout_constraintWidth_max=0x7f040177;
public static final int layout_constraintWidth_min=0x7f040178;
public static final int layout_constraintWidth_percent=0x7f040179;
public static final int layout_dodgeInsetEdges=0x7f04017a;
public static final int layout_editor_absoluteX=0x7f04017b;
public static final int layout_editor_absoluteY=0x7f04017c;
public static final int layout_goneMarginBottom=0x7f04017d;
public static final int layout_goneMarginEnd=0x7f04017e;
public static final int layout_goneMarginLeft=0x7f04017f;
public static final int layout_goneMarginRight=0x7f040180;
public static final int layout_goneMarginStart=0x7f040181;
public static final int layout_goneMarginTop=0x7f040182;
public static final int layout_insetEdge=0x7f040183;
public static final int layout_keyline=0x7f040184;
public static final int layout_optimizationLevel=0x7f040185;
public static final int layout_scrollFlags=0x7f040186;
public static final int layout_scrollInterpolator=0x7f040187;
/**
 * layout_srlBackgroundColor and layout_srlSpinnerStyle sort under "layout_", not next to the srl
 * block at 0x234..0x268. Grouping goes by full name, so related attributes can land far apart.
 */
public static final int layout_srlBackgroundColor=0x7f040188;
public static final int layout_srlSpinnerStyle=0x7f040189;
public static final int leftBottomRound=0x7f04018a;
public static final int leftTopRound=0x7f04018b;
public static final int leftWeight=0x7f04018c;
public static final int leftWidth=0x7f04018d;
/**  default line's length 
         */
public static final int length=0x7f04018e;
public static final int line=0x7f04018f;
/** Color for Line of the Special Row.
         */
public static final int lineColor=0x7f040190;
public static final int lineMargin=0x7f040191;
public static final int listChoiceBackgroundIndicator=0x7f040192;
public static final int listDividerAlertDialog=0x7f040193;
/**  Custom attribute for an individual item layout. 
         */
public static final int listItemLayout=0x7f040194;
/**  Custom attribute for a top-level layout inflated as a list. 
         */
public static final int listLayout=0x7f040195;
public static final int listMenuViewStyle=0x7f040196;
public static final int listPopupWindowStyle=0x7f040197;
public static final int listPreferredItemHeight=0x7f040198;
public static final int listPreferredItemHeightLarge=0x7f040199;
public static final int listPreferredItemHeightSmall=0x7f04019a;
public static final int listPreferredItemPaddingLeft=0x7f04019b;
public static final int listPreferredItemPaddingRight=0x7f04019c;
public static final int logo=0x7f04019d;
public static final int logoDescription=0x7f04019e;
public static final int loopCount=0x7f04019f;
public static final int looping=0x7f0401a0;
/**
 * mPadding through mPaddingTop (0x1a1..0x1a5) come before max (0x1a6), because uppercase 'P' is
 * below 'a'. mPaddingBtoom is spelled as shown, and a layout must use that exact spelling to reach
 * this ID.
 */
public static final int mPadding=0x7f0401a1;
public static final int mPaddingBtoom=0x7f0401a2;
public static final int mPaddingLeft=0x7f0401a3;
public static final int mPaddingRight=0x7f0401a4;
public static final int mPaddingTop=0x7f0401a5;
/** max value of the seek bar.
         */
public static final int max=0x7f0401a6;
public static final int maxActionInlineWidth=0x7f0401a7;
public static final int maxButtonHeight=0x7f0401a8;
public static final int maxExpandLines=0x7f0401a9;
public static final int maxHeight=0x7f0401aa;
/** 最多选择的数量，设置了这个属性，则展开后的布局也要设置高度
         */
public static final int maxItemCount=0x7f0401ab;
/**  The max scale to apply. 
         */
public static final int maxScale=0x7f0401ac;
/** 最大刻度
         */
public static final int maxValue=0x7f0401ad;
/** Selected Color of circle.
         */
public static final int max_circle_color=0x7f0401ae;
/** max select
         */
public static final int max_select=0x7f0401af;
public static final int measureWithLargestChild=0x7f0401b0;
/** Specifies a menu resource to inflate into the action overflow
menu.
          */
public static final int menu=0x7f0401b1;
/**
 * menu1, menu2 and menu3 follow menu directly because a name that is a prefix of another sorts
 * first. menuText comes after menu3 because the digits 0x31..0x33 are below 'T' (0x54).
 */
public static final int menu1=0x7f0401b2;
public static final int menu2=0x7f0401b3;
public static final int menu3=0x7f0401b4;
public static final int menuText=0x7f0401b5;
public static final int menuTextColor=0x7f0401b6;
public static final int mhPrimaryColor=0x7f0401b7;
public static final int mhShadowColor=0x7f0401b8;
public static final int mhShadowRadius=0x7f0401b9;
public static final int mhShowBezierWave=0x7f0401ba;
/**  The min scale to apply. 
         */
public static final int minScale=0x7f0401bb;
/** Min Radio of circle
         */
public static final int min_circle_radio=0x7f0401bc;
public static final int msvPrimaryColor=0x7f0401bd;
public static final int msvViewportHeight=0x7f0401be;
public static final int multiChoiceItemLayout=0x7f0401bf;
public static final int mv_backgroundColor=0x7f0401c0;
public static final int mv_cornerRadius=0x7f0401c1;
public static final int mv_isRadiusHalfHeight=0x7f0401c2;
public static final int mv_isWidthHeightEqual=0x7f0401c3;
public static final int mv_strokeColor=0x7f0401c4;
public static final int mv_strokeWidth=0x7f0401c5;
public static final int my_gravity=0x7f0401c6;
public static final int name=0x7f0401c7;
public static final int navigationContentDescription=0x7f0401c8;
public static final int navigationIcon=0x7f0401c9;
public static final int navigationMode=0x7f0401ca;
/**  定义gridView items的水平间距 
         */
public static final int ngv_gridSpacing=0x7f0401cb;
/** 定义最大显示数目
         */
public static final int ngv_maxSize=0x7f0401cc;
/** 定义显示模式
         */
public static final int ngv_mode=0x7f0401cd;
/** 定义单张图片的目标宽高比，格式：宽ֶ|高
         */
public static final int ngv_singleImageRatio=0x7f0401ce;
/** 定义单张图片的尺寸
         */
public static final int ngv_singleImageSize=0x7f0401cf;
/** 普通状态的颜色
         */
public static final int normal_color=0x7f0401d0;
public static final int numericModifiers=0x7f0401d1;
public static final int overlapAnchor=0x7f0401d2;
/**  The overlay color to apply to the image. 
         */
public static final int overlayColor=0x7f0401d3;
public static final int paddingBottomNoButtons=0x7f0401d4;
public static final int paddingEnd=0x7f0401d5;
public static final int paddingStart=0x7f0401d6;
public static final int paddingTopNoTitle=0x7f0401d7;
public static final int panEnabled=0x7f0401d8;
public static final int panelBackground=0x7f0401d9;
/**  Custom attribute to set the theme of the panel menu. 
         */
public static final int panelMenuListTheme=0x7f0401da;
/**  Custom attribute for menu width. 
         */
public static final int panelMenuListWidth=0x7f0401db;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
         */
public static final int passwordToggleContentDescription=0x7f0401dc;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
         */
public static final int passwordToggleDrawable=0x7f0401dd;
/** <p>Must be either "<code>true</code>" or "<code>false</code>".
          */
public static final int passwordToggleEnabled=0x7f0401de;
/** <p>Must be a color value, in the form of "<code>#<em>rgb</em></code>", "<code>#<em>argb</em></code>", "<code>#<em>rrggbb</em></code>", or "<code>#<em>aarrggbb</em></code>".
         */
public static final int passwordToggleTint=0x7f0401df;
public static final int passwordToggleTintMode=0x7f0401e0;
public static final int phAccentColor=0x7f0401e1;
public static final int phPrimaryColor=0x7f0401e2;
/** Sets the text color of the number picker.
This attribute can be combined with theme attributes
such as <code>?android:attr/colorPrimary</code>.
         */
public static final int picker_select_textColor=0x7f0401e3;
/** Sets the drawable of the line that separates the date pickers.
This attribute can be combined with theme attributes
such as <code>?android:attr/listDivider</code>.
         */
public static final int picker_split=0x7f0401e4;
/** Sets the height of the divider that separates the date pickers.

		<p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".
          */
public static final int picker_split_height=0x7f0401e5;
/** 普通状态的颜色
         */
public static final int picker_text_color=0x7f0401e6;
public static final int piecewise_bottomTextColor=0x7f0401e7;
public static final int piecewise_bottomTextSize=0x7f0401e8;
/** 底部底部之间的间隔
         */
public static final int piecewise_numBottomPanding=0x7f0401e9;
public static final int piecewise_progreessHeight=0x7f0401ea;
public static final int piecewise_topTextColor=0x7f0401eb;
public static final int piecewise_topTextSize=0x7f0401ec;
/**  value顶部底部之间的间隔 
         */
public static final int piecewise_valueTopPading=0x7f0401ed;
public static final int popupMenuStyle=0x7f0401ee;
public static final int popupTheme=0x7f0401ef;
public static final int popupWindowStyle=0x7f0401f0;
public static final int position=0x7f0401f1;
/** Whether space should be reserved in layout when an icon is missing.
         */
public static final int preserveIconSpacing=0x7f0401f2;
/** <p>Must be a dimension value, which is a floating point number appended with a units abbreviation such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels), sp (scaled pixels based on preferred font size), in (inches), and mm (millimeters).
		</p>
Example: <code>&lt;TextView android:textSize="12sp" /&gt;</code><br>
         */
public static final int pressedTranslationZ=0x7f0401f3;
public static final int progressBarPadding=0x7f0401f4;
public static final int progressBarStyle=0x7f0401f5;
public static final int progressColor=0x7f0401f6;
public static final int queryBackground=0x7f0401f7;
public static final int queryHint=0x7f0401f8;
/**  whether to enable quick scale 
         */
public static final int quickScaleEnabled=0x7f0401f9;
public static final int radioButtonStyle=0x7f0401fa;
public static final int radius=0x7f0401fb;
public static final int ratingBarStyle=0x7f0401fc;
public static final int ratingBarStyleIndicator=0x7f0401fd;
public static final int ratingBarStyleSmall=0x7f0401fe;
public static final int ratio=0x7f0401ff;
public static final int reverseLayout=0x7f040200;
/** 右下角圆角弧度
        */
public static final int rightBottomRound=0x7f040201;
/**  dot round right top 
         */
public static final int rightTopRound=0x7f040202;
public static final int rightWeight=0x7f040203;
public static final int rightWidth=0x7f040204;
/** The color of the selected ring
         */
public static final int ring_color_select=0x7f040205;
/** The color of the normal ring
         */
public static final int ring_normal_color=0x7f040206;
/** The width of the ring
         */
public static final int ring_width=0x7f040207;
public static final int rippleColor=0x7f040208;
/** Color for circular ring
         */
public static final int roundColor=0x7f040209;
/** Color for graduation ring
         */
public static final int roundProgressColor=0x7f04020a;
/** specifies the largest total graduation
         */
public static final int roundTotal=0x7f04020b;
/** specifies the width of the arc
         */
public static final int roundWidth=0x7f04020c;
public static final int rowSpacing=0x7f04020d;
/**
 * rtl (0x20e) is its own ID and is unrelated to chainUseRtl (0x70), despite the shared word.
 */
public static final int rtl=0x7f04020e;
public static final int scrimAnimationDuration=0x7f04020f;
public static final int scrimVisibleHeightTrigger=0x7f040210;
public static final int scroll_time=0x7f040211;
public static final int searchHintIcon=0x7f040212;
public static final int searchIcon=0x7f040213;
public static final int searchViewStyle=0x7f040214;
public static final int seekBarStyle=0x7f040215;
public static final int selectColor=0x7f040216;
public static final int selectImg=0x7f040217;
public static final int selectableItemBackground=0x7f040218;
public static final int selectableItemBackgroundBorderless=0x7f040219;
public static final int selectedColor=0x7f04021a;
/**  Radius 
         */
public static final int selectedRaduis=0x7f04021b;
public static final int shadeRadio=0x7f04021c;
public static final int shadeWidth=0x7f04021d;
public static final int shhDropHeight=0x7f04021e;
/** Sets whether the shimmering animation
             */
public static final int shhEnableFadeAnimation=0x7f04021f;
/** Average width of a letter
         */
public static final int shhLineWidth=0x7f040220;
/** The text to draw
         */
public static final int shhText=0x7f040221;
public static final int showAsAction=0x7f040222;
public static final int showDividers=0x7f040223;
/**  whether to show a line 
         */
public static final int showLine=0x7f040224;
public static final int showText=0x7f040225;
public static final int showTitle=0x7f040226;
/**  Custom attribute for a selection list layout. 
         */
public static final int singleChoiceItemLayout=0x7f040227;
/** 定义单张图片的目标宽高比，格式：宽ֶ|高
         */
public static final int singleImageRatio=0x7f040228;
/** 定义单张图片的目标宽高比,支持的参数有： 19-16，16-9，4-3，1-1，3-4，9-16
         */
public static final int singleImageRatioMode=0x7f040229;
/** 定义单张图片的最小宽度为堆叠布局的百分比宽度
         */
public static final int singleImageWidthRatioToParent=0x7f04022a;
/**
 * space (0x22b) and spacing (0x22c) are adjacent but separate. childSpacing (0x74), lineMargin and
 * rowSpacing (0x20d) are further separate IDs again.
 */
public static final int space=0x7f04022b;
public static final int spacing=0x7f04022c;
public static final int spanCount=0x7f04022d;
public static final int spinBars=0x7f04022e;
public static final int spinnerDropDownItemStyle=0x7f04022f;
public static final int spinnerStyle=0x7f040230;
public static final int splitTrack=0x7f040231;
public static final int src=0x7f040232;
public static final int srcCompat=0x7f040233;
/**
 * The srl block runs from srlAccentColor at 0x234 to srlTextTimeMarginTop at 0x268, which is 0x268
 * - 0x234 + 1 = 53 entries. One new srl name would renumber everything from its sort position to
 * the end of the class.
 */
public static final int srlAccentColor=0x7f040234;
public static final int srlAnimatingColor=0x7f040235;
public static final int srlClassicsSpinnerStyle=0x7f040236;
public static final int srlDisableContentWhenLoading=0x7f040237;
public static final int srlDisableContentWhenRefresh=0x7f040238;
public static final int srlDragRate=0x7f040239;
public static final int srlDrawableArrow=0x7f04023a;
public static final int srlDrawableArrowSize=0x7f04023b;
public static final int srlDrawableMarginRight=0x7f04023c;
public static final int srlDrawableProgress=0x7f04023d;
public static final int srlDrawableProgressSize=0x7f04023e;
public static final int srlDrawableSize=0x7f04023f;
public static final int srlEnableAutoLoadMore=0x7f040240;
public static final int srlEnableClipFooterWhenFixedBehind=0x7f040241;
public static final int srlEnableClipHeaderWhenFixedBehind=0x7f040242;
public static final int srlEnableFooterFollowWhenLoadFinished=0x7f040243;
public static final int srlEnableFooterTranslationContent=0x7f040244;
public static final int srlEnableHeaderTranslationContent=0x7f040245;
public static final int srlEnableHorizontalDrag=0x7f040246;
public static final int srlEnableLastTime=0x7f040247;
public static final int srlEnableLoadMore=0x7f040248;
public static final int srlEnableLoadMoreWhenContentNotFull=0x7f040249;
public static final int srlEnableNestedScrolling=0x7f04024a;
public static final int srlEnableOverScrollBounce=0x7f04024b;
public static final int srlEnableOverScrollDrag=0x7f04024c;
public static final int srlEnablePreviewInEditMode=0x7f04024d;
public static final int srlEnablePullToCloseTwoLevel=0x7f04024e;
public static final int srlEnablePureScrollMode=0x7f04024f;
public static final int srlEnableRefresh=0x7f040250;
public static final int srlEnableScrollContentWhenLoaded=0x7f040251;
public static final int srlEnableScrollContentWhenRefreshed=0x7f040252;
public static final int srlEnableTwoLevel=0x7f040253;
public static final int srlFinishDuration=0x7f040254;
/**  <p>Must be an {@link android.support.annotation.IdRes} integer,Use with SmartRefreshLayout's Footer,For displaying in front of content. 
         */
public static final int srlFixedFooterViewId=0x7f040255;
/**  <p>Must be an {@link android.support.annotation.IdRes} integer,Used with SmartRefreshLayout's Header &amp; Footer,For displaying in front of content. 
         */
public static final int srlFixedHeaderViewId=0x7f040256;
public static final int srlFloorDuration=0x7f040257;
public static final int srlFloorRage=0x7f040258;
public static final int srlFooterHeight=0x7f040259;
public static final int srlFooterInsetStart=0x7f04025a;
public static final int srlFooterMaxDragRate=0x7f04025b;
public static final int srlFooterTriggerRate=0x7f04025c;
public static final int srlHeaderHeight=0x7f04025d;
public static final int srlHeaderInsetStart=0x7f04025e;
public static final int srlHeaderMaxDragRate=0x7f04025f;
public static final int srlHeaderTriggerRate=0x7f040260;
public static final int srlMaxRage=0x7f040261;
public static final int srlNormalColor=0x7f040262;
public static final int srlPrimaryColor=0x7f040263;
public static final int srlReboundDuration=0x7f040264;
public static final int srlRefreshRage=0x7f040265;
public static final int srlTextSizeTime=0x7f040266;
public static final int srlTextSizeTitle=0x7f040267;
public static final int srlTextTimeMarginTop=0x7f040268;
public static final int stackFromEnd=0x7f040269;
public static final int state_above_anchor=0x7f04026a;
public static final int state_collapsed=0x7f04026b;
/**  State identifier indicating that the object <em>may</em> display a collapsed state. 
         */
public static final int state_collapsible=0x7f04026c;
public static final int statusBarBackground=0x7f04026d;
/** The color of the scrim that's applied to the status bar
when the collapsing Toolbar is at its smallest height.
          */
public static final int statusBarScrim=0x7f04026e;
public static final int style=0x7f04026f;
public static final int subMenuArrow=0x7f040270;
public static final int subject=0x7f040271;
public static final int submitBackground=0x7f040272;
public static final int subtitle=0x7f040273;
public static final int subtitleTextAppearance=0x7f040274;
public static final int subtitleTextColor=0x7f040275;
public static final int subtitleTextStyle=0x7f040276;
public static final int suggestionRowLayout=0x7f040277;
public static final int switchMinWidth=0x7f040278;
public static final int switchPadding=0x7f040279;
public static final int switchStyle=0x7f04027a;
public static final int switchTextAppearance=0x7f04027b;
public static final int synthesized_default_image=0x7f04027c;
public static final int synthesized_image_bg=0x7f04027d;
/**  The gap between image 
         */
public static final int synthesized_image_gap=0x7f04027e;
/** How much space should the gap image occupies
         */
public static final int synthesized_image_size=0x7f04027f;
public static final int tabBackground=0x7f040280;
public static final int tabContentStart=0x7f040281;
public static final int tabGravity=0x7f040282;
public static final int tabIndicatorColor=0x7f040283;
public static final int tabIndicatorHeight=0x7f040284;
public static final int tabMaxWidth=0x7f040285;
public static final int tabMinWidth=0x7f040286;
public static final int tabMode=0x7f040287;
public static final int tabPadding=0x7f040288;
/** The bottom padding in dp for each tab in tablayout.
         */
public static final int tabPaddingBottom=0x7f040289;
/** The end padding in dp for each tab in tablayout.
         */
public static final int tabPaddingEnd=0x7f04028a;
/** The start padding in dp for each tab in tablayout.
         */
public static final int tabPaddingStart=0x7f04028b;
/** The top padding in dp for each tab in tablayout.
         */
public static final int tabPaddingTop=0x7f04028c;
/**  Tab selected color. 
         */
public static final int tabSelectedTextColor=0x7f04028d;
/** The text appearance for the unselected tabs.
		<p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".
          */
public static final int tabTextAppearance=0x7f04028e;
public static final int tabTextColor=0x7f04028f;
public static final int tagMargin=0x7f040290;
public static final int tag_gravity=0x7f040291;
/** 文字
         */
public static final int text=0x7f040292;
public static final int textAllCaps=0x7f040293;
public static final int textAppearanceLargePopupMenu=0x7f040294;
public static final int textAppearanceListItem=0x7f040295;
public static final int textAppearanceListItemSecondary=0x7f040296;
public static final int textAppearanceListItemSmall=0x7f040297;
public static final int textAppearancePopupMenuHeader=0x7f040298;
public static final int textAppearanceSearchResultSubtitle=0x7f040299;
public static final int textAppearanceSearchResultTitle=0x7f04029a;
public static final int textAppearanceSmallPopupMenu=0x7f04029b;
public static final int textColorAlertDialogListItem=0x7f04029c;
public static final int textColorError=0x7f04029d;
public static final int textColorSearchUrl=0x7f04029e;
public static final int textIsDisplayable=0x7f04029f;
public static final int textPaddingBottom=0x7f0402a0;
public static final int textPaddingLeft=0x7f0402a1;
public static final int textPaddingRight=0x7f0402a2;
public static final int textPaddingTop=0x7f0402a3;
/**
 * textSize (0x2a4) and textSized (0x2a5) are two different IDs. The trailing 'd' is part of the
 * name, and the two are not aliases of each other.
 */
public static final int textSize=0x7f0402a4;
public static final int textSized=0x7f0402a5;
/** The text color.

		<p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>", or a color value in the form of "<code>#<em>rgb</em></code>", "<code>#<em>argb</em></code>", "<code>#<em>rrggbb</em></code>", or "<code>#<em>aarrggbb</em></code>".</p>
          */
public static final int text_color=0x7f0402a6;
public static final int thPrimaryColor=0x7f0402a7;
/**
 * This is an app-package theme attribute with ID 0x2a8. It is separate from the platform's
 * android:theme.
 */
public static final int theme=0x7f0402a8;
public static final int thickness=0x7f0402a9;
public static final int thumbTextPadding=0x7f0402aa;
public static final int thumbTint=0x7f0402ab;
public static final int thumbTintMode=0x7f0402ac;
public static final int tickMark=0x7f0402ad;
/**  Tint to apply to the tick mark. 
         */
public static final int tickMarkTint=0x7f0402ae;
/**  Blending mode used to apply the tick mark tint. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>-1</td><td/></tr>
<tr><td><code>src_over</code></td><td>3</td><td/></tr>
<tr><td><code>src_in</code></td><td>5</td><td/></tr>
<tr><td><code>src_atop</code></td><td>9</td><td/></tr>
<tr><td><code>multiply</code></td><td>14</td><td/></tr>
<tr><td><code>screen</code></td><td>15</td><td/></tr>
<tr><td><code>add</code></td><td>16</td><td/></tr>
</table>
          */
public static final int tickMarkTintMode=0x7f0402af;
public static final int ticker_animateMeasurementChange=0x7f0402b0;
public static final int ticker_animationDuration=0x7f0402b1;
/**  All the characters you want to support, in case a TextView gets new content with characters that don't exist in the beginning. 
         */
public static final int ticker_defaultCharacterList=0x7f0402b2;
public static final int ticker_defaultPreferredScrollingDirection=0x7f0402b3;
/**  tile background color   */
public static final int tileBackgroundColor=0x7f0402b4;
/**  The tint to apply to the image. 
         */
public static final int tint=0x7f0402b5;
/**  Desired blending mode for combining tint with the image. 
         */
public static final int tintMode=0x7f0402b6;
public static final int title=0x7f0402b7;
public static final int titleEnabled=0x7f0402b8;
public static final int titleMargin=0x7f0402b9;
public static final int titleMarginBottom=0x7f0402ba;
public static final int titleMarginEnd=0x7f0402bb;
public static final int titleMarginStart=0x7f0402bc;
/** The margin for the collapsing title against the top edge in the collapsed state.
          */
public static final int titleMarginTop=0x7f0402bd;
/** The collapsing title against all edges when in the collapsed state.
        */
public static final int titleMargins=0x7f0402be;
public static final int titleTextAppearance=0x7f0402bf;
/** <p>Must be a color value, in the form of "<code>#<em>rgb</em></code>", "<code>#<em>argb</em></code>", "<code>#<em>rrggbb</em></code>", or "<code>#<em>aarrggbb</em></code>".
          */
public static final int titleTextColor=0x7f0402c0;
/** <p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
		or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".</p>
          */
public static final int titleTextStyle=0x7f0402c1;
public static final int title_background=0x7f0402c2;
/** The height of the title of the view.
         */
public static final int title_height=0x7f0402c3;
public static final int title_textcolor=0x7f0402c4;
public static final int title_textsize=0x7f0402c5;
public static final int tl_bar_color=0x7f0402c6;
public static final int tl_bar_stroke_color=0x7f0402c7;
public static final int tl_bar_stroke_width=0x7f0402c8;
public static final int tl_divider_color=0x7f0402c9;
public static final int tl_divider_padding=0x7f0402ca;
public static final int tl_divider_width=0x7f0402cb;
/**  Whether it is centered. 
         */
public static final int tl_end_item_center=0x7f0402cc;
public static final int tl_iconGravity=0x7f0402cd;
/**  icon width,height. 
         */
public static final int tl_iconHeight=0x7f0402ce;
public static final int tl_iconMargin=0x7f0402cf;
public static final int tl_iconVisible=0x7f0402d0;
public static final int tl_iconWidth=0x7f0402d1;
public static final int tl_indicator_anim_duration=0x7f0402d2;
public static final int tl_indicator_anim_enable=0x7f0402d3;
public static final int tl_indicator_bounce_enable=0x7f0402d4;
public static final int tl_indicator_color=0x7f0402d5;
public static final int tl_indicator_corner_radius=0x7f0402d6;
public static final int tl_indicator_gravity=0x7f0402d7;
public static final int tl_indicator_height=0x7f0402d8;
public static final int tl_indicator_margin_bottom=0x7f0402d9;
public static final int tl_indicator_margin_left=0x7f0402da;
public static final int tl_indicator_margin_right=0x7f0402db;
public static final int tl_indicator_margin_top=0x7f0402dc;
public static final int tl_indicator_style=0x7f0402dd;
public static final int tl_indicator_width=0x7f0402de;
/**  Whether the indicator width is equal to the label width. 
         */
public static final int tl_indicator_width_equal_title=0x7f0402df;
/** 是否显示底部bg
         */
public static final int tl_mbtm_bg_isShow=0x7f0402e0;
public static final int tl_tab_padding=0x7f0402e1;
public static final int tl_tab_space_equal=0x7f0402e2;
public static final int tl_tab_width=0x7f0402e3;
/**
 * Each tl_*_1 field is its own ID and comes right after its base name, because the shorter name
 * sorts first. Worked: tl_textAllCaps is 0x2e4 and tl_textAllCaps_1 is 0x2e5; tl_textBold is 0x2e6
 * and tl_textBold_1 is 0x2e7. A value set under one form never reaches the other.
 */
public static final int tl_textAllCaps=0x7f0402e4;
/** 指示器字体是否全大写 
         */
public static final int tl_textAllCaps_1=0x7f0402e5;
public static final int tl_textBold=0x7f0402e6;
/** 设置文字加粗，三种状态：正常，不加粗，选中加粗，都加粗 
         */
public static final int tl_textBold_1=0x7f0402e7;
public static final int tl_textSelectColor=0x7f0402e8;
/** 指示器选中颜色 
         */
public static final int tl_textSelectColor_1=0x7f0402e9;
/**
 * tl_textSelectSize (0x2ea) and tl_textSelectSize_1 (0x2eb) follow the same pairing as the fields
 * above. tl_textsize (0x2ef) sorts after tl_text_extra (0x2ee), because lowercase 's' (0x73) is
 * above '_' (0x5f). That same rule puts it after the uppercase-led names tl_textSelectColor and
 * tl_textUnselectColor.
 */
public static final int tl_textSelectSize=0x7f0402ea;
public static final int tl_textSelectSize_1=0x7f0402eb;
public static final int tl_textUnselectColor=0x7f0402ec;
/** 指示器未选中颜色 
         */
public static final int tl_textUnselectColor_1=0x7f0402ed;
public static final int tl_text_extra=0x7f0402ee;
public static final int tl_textsize=0x7f0402ef;
/** 指示器字体大小 
         */
public static final int tl_textsize_1=0x7f0402f0;
public static final int tl_underline_color=0x7f0402f1;
public static final int tl_underline_gravity=0x7f0402f2;
public static final int tl_underline_height=0x7f0402f3;
public static final int toolbar=0x7f0402f4;
/**  Optional layout ID for a Toolbar inside the dialog's content area. 
         */
public static final int toolbarId=0x7f0402f5;
public static final int toolbarNavigationButtonStyle=0x7f0402f6;
public static final int toolbarStyle=0x7f0402f7;
/**  Custom attribute for setting the foreground color of tooltips. 
         */
public static final int tooltipForegroundColor=0x7f0402f8;
/**  Custom attribute for setting a drawable for the background of tooltips. 
         */
public static final int tooltipFrameBackground=0x7f0402f9;
public static final int tooltipText=0x7f0402fa;
public static final int topBottomTextColor=0x7f0402fb;
public static final int track=0x7f0402fc;
/**  Tint to apply to the track. 
         */
public static final int trackTint=0x7f0402fd;
/**  Blending mode used to apply the track tint. 

	<table>
<colgroup><col align="left" /><col align="left" /><col align="left" /></colgroup>
<thead>
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
</thead>
<tr><td><code>none</code></td><td>-1</td><td/></tr>
<tr><td><code>src_over</code></td><td>3</td><td/></tr>
<tr><td><code>src_in</code></td><td>5</td><td/></tr>
<tr><td><code>src_atop</code></td><td>9</td><td/></tr>
<tr><td><code>multiply</code></td><td>14</td><td/></tr>
<tr><td><code>screen</code></td><td>15</td><td/></tr>
<tr><td><code>add</code></td><td>16</td><td/></tr>
</table>
          */
public static final int trackTintMode=0x7f0402fe;
/**
 * unSelectedColor (0x2ff) and selectedColor (0x21a) sit far apart, because the 'un' prefix moves
 * the name into the u range. unSelectedRaduis keeps the spelling shown, as selectedRaduis does.
 */
public static final int unSelectedColor=0x7f0402ff;
/**  Radius 
         */
public static final int unSelectedRaduis=0x7f040300;
public static final int useCompatPadding=0x7f040301;
public static final int user=0x7f040302;
public static final int usingSurfaceView=0x7f040303;
public static final int value=0x7f040304;
public static final int viewInflaterClass=0x7f040305;
/**  <p>Must be a {@code DrawableRes} reference. Specifies the drawable for the view's voice icon. 
         */
public static final int voiceIcon=0x7f040306;
/**
 * The wheelview_ block is contiguous from 0x307 to 0x30d only because nothing else currently sorts
 * between those names. Reference each field by name rather than by offset from
 * wheelview_dividerColor.
 */
public static final int wheelview_dividerColor=0x7f040307;
public static final int wheelview_dividerWidth=0x7f040308;
public static final int wheelview_gravity=0x7f040309;
public static final int wheelview_lineSpacingMultiplier=0x7f04030a;
public static final int wheelview_textColorCenter=0x7f04030b;
public static final int wheelview_textColorOut=0x7f04030c;
public static final int wheelview_textSize=0x7f04030d;
public static final int windowActionBar=0x7f04030e;
public static final int windowActionBarOverlay=0x7f04030f;
public static final int windowActionModeOverlay=0x7f040310;
public static final int windowFixedHeightMajor=0x7f040311;
public static final int windowFixedHeightMinor=0x7f040312;
public static final int windowFixedWidthMajor=0x7f040313;
public static final int windowFixedWidthMinor=0x7f040314;
public static final int windowMinWidthMajor=0x7f040315;
public static final int windowMinWidthMinor=0x7f040316;
public static final int windowNoTitle=0x7f040317;
public static final int wshAccentColor=0x7f040318;
public static final int wshPrimaryColor=0x7f040319;
public static final int wshShadowColor=0x7f04031a;
public static final int wshShadowRadius=0x7f04031b;
/** The color of the tab background.
         */
public static final int xTabBackgroundColor=0x7f04031c;
/** The start padding of the tab.
         */
public static final int xTabContentStart=0x7f04031d;
/** The number of tabs to be displayed in the screen.
         */
public static final int xTabDisplayNum=0x7f04031e;
/** The color of the tab divider.
         */
public static final int xTabDividerColor=0x7f04031f;
/** The gravity of the tab divider.
         */
public static final int xTabDividerGravity=0x7f040320;
/** The height of the tab divider.
         */
public static final int xTabDividerHeight=0x7f040321;
/** The width of the tab divider.
         */
public static final int xTabDividerWidth=0x7f040322;
/** Whether the tab divider width should be set to the width of the text.
         */
public static final int xTabDividerWidthWidthText=0x7f040323;
/** The gravity of the tab.
         */
public static final int xTabGravity=0x7f040324;
/** The color of the tab indicator.
         */
public static final int xTabIndicatorColor=0x7f040325;
/** The height of the tab indicator.
         */
public static final int xTabIndicatorHeight=0x7f040326;
/** The width of the tab indicator.
         */
public static final int xTabIndicatorWidth=0x7f040327;
/** The maximum width of the tab.
         */
public static final int xTabMaxWidth=0x7f040328;
/** The minimum width of the tab.
         */
public static final int xTabMinWidth=0x7f040329;
/** The mode of the tab.(fix: fixed width,auto:wrap content,scrollable:scrollable)
         */
public static final int xTabMode=0x7f04032a;
/** The padding and margin of the tab `Every four directions are the same`.
         */
public static final int xTabPadding=0x7f04032b;
/** The padding and margin of the tab `bottom`.
         */
public static final int xTabPaddingBottom=0x7f04032c;
/** The padding and margin of the tab `end`.
         */
public static final int xTabPaddingEnd=0x7f04032d;
/** The padding and margin of the tab `start`.
         */
public static final int xTabPaddingStart=0x7f04032e;
/** The padding and margin of the tab `top`.
         */
public static final int xTabPaddingTop=0x7f04032f;
/** The background color of the tab when selected.
         */
public static final int xTabSelectedBackgroundColor=0x7f040330;
/** The color of the tab text when selected.
         */
public static final int xTabSelectedTextColor=0x7f040331;
/** The text size of the tab when selected.
         */
public static final int xTabSelectedTextSize=0x7f040332;
/** Whether the text is displayed in uppercase letters.
         */
public static final int xTabTextAllCaps=0x7f040333;
/** The text appearance for the unselected tabs.
		<p>Must be a reference to another resource, in the form "<code>@[+][<em>package</em>:]<em>type</em>:<em>name</em></code>"
or to a theme attribute in the form "<code>?[<em>package</em>:][<em>type</em>:]<em>name</em></code>".
         */
public static final int xTabTextAppearance=0x7f040334;
/** Whether the tab text is bold.
         */
public static final int xTabTextBold=0x7f040335;
/** The color of the tab text.
         */
public static final int xTabTextColor=0x7f040336;
/** Whether the selected tab text is bolded.
         */
public static final int xTabTextSelectedBold=0x7f040337;
/** The text size of the tab.
         */
public static final int xTabTextSize=0x7f040338;
/** <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
public static final int zoomEnabled=0x7f040339;
}
