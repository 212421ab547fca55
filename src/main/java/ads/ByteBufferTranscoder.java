/*
 * Turns a resource that holds a ByteBuffer into a byte array wrapped in m2.b_2, and also holds
 * static tables of view attribute IDs and three shared objects. The transcode path in f follows
 * the resource through p2.c_2 to its buffer and takes a read-only view of it. It then either hands
 * back the backing array as it is or copies the buffer's bytes from index 0 up to its limit into a
 * new array. The companion method d only casts its argument and calls a() on it. Neither method
 * reads any static field, so both can run in any order on any thread without touching shared state
 * of this class.
 */
package ads;

import j4.jr0;
import j4.q31;
import j4.xh0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Implements both jr0 and q2.c_2 in one stateless class, so the single instance below can be
 * registered wherever either interface is expected. It has no instance fields, so every call works
 * only on its arguments.
 */
public class ByteBufferTranscoder implements jr0, q2.c_2 {

    /**
     * Each attribute table below is a plain int array that mixes platform android.R.attr IDs with
     * app-defined R.attr IDs, and neither f nor d reads any of them. When such an array is passed
     * to obtainStyledAttributes, the returned TypedArray is indexed by position in that array.
     * Reordering or inserting entries therefore shifts every later index a caller relies on. This
     * first table lists three app attributes for ad size, a list of ad sizes and an ad unit ID.
     */
    public static final int[] adViewAttrs = {com.ixritro.women.fashion.photo.suit.R.attr.adSize, com.ixritro.women.fashion.photo.suit.R.attr.adSizes, com.ixritro.women.fashion.photo.suit.R.attr.adUnitId};
    /**
     * Lists app attributes for a bar's backgrounds, content insets, navigation and home layout,
     * icon, logo, progress styling, titles and subtitles, in that fixed order. Insets appear both
     * as start/end and left/right pairs, so all six must be kept if any consumer reads them by
     * index.
     */
    public static final int[] actionBarAttrs = {com.ixritro.women.fashion.photo.suit.R.attr.background, com.ixritro.women.fashion.photo.suit.R.attr.backgroundSplit, com.ixritro.women.fashion.photo.suit.R.attr.backgroundStacked, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetEnd, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetEndWithActions, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetLeft, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetRight, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetStart, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetStartWithNavigation, com.ixritro.women.fashion.photo.suit.R.attr.customNavigationLayout, com.ixritro.women.fashion.photo.suit.R.attr.displayOptions, com.ixritro.women.fashion.photo.suit.R.attr.divider, com.ixritro.women.fashion.photo.suit.R.attr.elevation, com.ixritro.women.fashion.photo.suit.R.attr.height, com.ixritro.women.fashion.photo.suit.R.attr.hideOnContentScroll, com.ixritro.women.fashion.photo.suit.R.attr.homeAsUpIndicator, com.ixritro.women.fashion.photo.suit.R.attr.homeLayout, com.ixritro.women.fashion.photo.suit.R.attr.icon, com.ixritro.women.fashion.photo.suit.R.attr.indeterminateProgressStyle, com.ixritro.women.fashion.photo.suit.R.attr.itemPadding, com.ixritro.women.fashion.photo.suit.R.attr.logo, com.ixritro.women.fashion.photo.suit.R.attr.navigationMode, com.ixritro.women.fashion.photo.suit.R.attr.popupTheme, com.ixritro.women.fashion.photo.suit.R.attr.progressBarPadding, com.ixritro.women.fashion.photo.suit.R.attr.progressBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.subtitle, com.ixritro.women.fashion.photo.suit.R.attr.subtitleTextStyle, com.ixritro.women.fashion.photo.suit.R.attr.title, com.ixritro.women.fashion.photo.suit.R.attr.titleTextStyle};
    /**
     * Holds a single platform attribute, layout_gravity, so any TypedArray built from it has
     * exactly one entry at index 0.
     */
    public static final int[] frameLayoutAttrs = {android.R.attr.layout_gravity};
    /**
     * Holds only the platform minWidth attribute, at index 0.
     */
    public static final int[] viewAttrs = {android.R.attr.minWidth};
    /**
     * Lists six app attributes: two backgrounds, a close item layout, a height, and subtitle and
     * title text styles.
     */
    public static final int[] actionBarContextViewAttrs = {com.ixritro.women.fashion.photo.suit.R.attr.background, com.ixritro.women.fashion.photo.suit.R.attr.backgroundSplit, com.ixritro.women.fashion.photo.suit.R.attr.closeItemLayout, com.ixritro.women.fashion.photo.suit.R.attr.height, com.ixritro.women.fashion.photo.suit.R.attr.subtitleTextStyle, com.ixritro.women.fashion.photo.suit.R.attr.titleTextStyle};
    /**
     * Starts with the platform layout attribute at index 0, followed by seven app attributes for
     * dialog button and list item layouts and for whether a title is shown.
     */
    public static final int[] alertDialogAttrs = {android.R.attr.layout, com.ixritro.women.fashion.photo.suit.R.attr.buttonIconDimen, com.ixritro.women.fashion.photo.suit.R.attr.buttonPanelSideLayout, com.ixritro.women.fashion.photo.suit.R.attr.listItemLayout, com.ixritro.women.fashion.photo.suit.R.attr.listLayout, com.ixritro.women.fashion.photo.suit.R.attr.multiChoiceItemLayout, com.ixritro.women.fashion.photo.suit.R.attr.showTitle, com.ixritro.women.fashion.photo.suit.R.attr.singleChoiceItemLayout};
    /**
     * Pairs the platform src attribute with the app's srcCompat, tint and tintMode, so the
     * platform source sits at index 0 and the compat overrides follow.
     */
    public static final int[] appCompatImageViewAttrs = {android.R.attr.src, com.ixritro.women.fashion.photo.suit.R.attr.srcCompat, com.ixritro.women.fashion.photo.suit.R.attr.tint, com.ixritro.women.fashion.photo.suit.R.attr.tintMode};
    /**
     * Pairs the platform thumb attribute with the app's tick mark drawable, tint and tint mode.
     */
    public static final int[] appCompatSeekBarAttrs = {android.R.attr.thumb, com.ixritro.women.fashion.photo.suit.R.attr.tickMark, com.ixritro.women.fashion.photo.suit.R.attr.tickMarkTint, com.ixritro.women.fashion.photo.suit.R.attr.tickMarkTintMode};
    /**
     * Lists only platform attributes: a text appearance and six compound drawable positions (top,
     * bottom, left, right, start, end).
     */
    public static final int[] appCompatTextHelperAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    /**
     * Starts with the platform textAppearance, then app attributes for auto-sizing, compat
     * compound drawables and their tint, emoji support, baseline heights, font family and
     * variation settings, line height, all-caps and locale.
     */
    public static final int[] appCompatTextViewAttrs = {android.R.attr.textAppearance, com.ixritro.women.fashion.photo.suit.R.attr.autoSizeMaxTextSize, com.ixritro.women.fashion.photo.suit.R.attr.autoSizeMinTextSize, com.ixritro.women.fashion.photo.suit.R.attr.autoSizePresetSizes, com.ixritro.women.fashion.photo.suit.R.attr.autoSizeStepGranularity, com.ixritro.women.fashion.photo.suit.R.attr.autoSizeTextType, com.ixritro.women.fashion.photo.suit.R.attr.drawableBottomCompat, com.ixritro.women.fashion.photo.suit.R.attr.drawableEndCompat, com.ixritro.women.fashion.photo.suit.R.attr.drawableLeftCompat, com.ixritro.women.fashion.photo.suit.R.attr.drawableRightCompat, com.ixritro.women.fashion.photo.suit.R.attr.drawableStartCompat, com.ixritro.women.fashion.photo.suit.R.attr.drawableTint, com.ixritro.women.fashion.photo.suit.R.attr.drawableTintMode, com.ixritro.women.fashion.photo.suit.R.attr.drawableTopCompat, com.ixritro.women.fashion.photo.suit.R.attr.emojiCompatEnabled, com.ixritro.women.fashion.photo.suit.R.attr.firstBaselineToTopHeight, com.ixritro.women.fashion.photo.suit.R.attr.fontFamily, com.ixritro.women.fashion.photo.suit.R.attr.fontVariationSettings, com.ixritro.women.fashion.photo.suit.R.attr.lastBaselineToBottomHeight, com.ixritro.women.fashion.photo.suit.R.attr.lineHeight, com.ixritro.women.fashion.photo.suit.R.attr.textAllCaps, com.ixritro.women.fashion.photo.suit.R.attr.textLocale};
    /**
     * The largest table: two platform window attributes first, then many app theme attributes
     * covering action bars and modes, dialogs, button and list styles, colors, popups, text
     * appearances, toolbars, tooltips and window sizing flags. Indices in any TypedArray built
     * from it follow this order exactly.
     */
    public static final int[] appThemeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarDivider, com.ixritro.women.fashion.photo.suit.R.attr.actionBarItemBackground, com.ixritro.women.fashion.photo.suit.R.attr.actionBarPopupTheme, com.ixritro.women.fashion.photo.suit.R.attr.actionBarSize, com.ixritro.women.fashion.photo.suit.R.attr.actionBarSplitStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarTabBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarTabStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarTabTextStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionBarTheme, com.ixritro.women.fashion.photo.suit.R.attr.actionBarWidgetTheme, com.ixritro.women.fashion.photo.suit.R.attr.actionButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionDropDownStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionMenuTextAppearance, com.ixritro.women.fashion.photo.suit.R.attr.actionMenuTextColor, com.ixritro.women.fashion.photo.suit.R.attr.actionModeBackground, com.ixritro.women.fashion.photo.suit.R.attr.actionModeCloseButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionModeCloseContentDescription, com.ixritro.women.fashion.photo.suit.R.attr.actionModeCloseDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModeCopyDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModeCutDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModeFindDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModePasteDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModePopupWindowStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionModeSelectAllDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModeShareDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionModeSplitBackground, com.ixritro.women.fashion.photo.suit.R.attr.actionModeStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionModeTheme, com.ixritro.women.fashion.photo.suit.R.attr.actionModeWebSearchDrawable, com.ixritro.women.fashion.photo.suit.R.attr.actionOverflowButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.actionOverflowMenuStyle, com.ixritro.women.fashion.photo.suit.R.attr.activityChooserViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.alertDialogButtonGroupStyle, com.ixritro.women.fashion.photo.suit.R.attr.alertDialogCenterButtons, com.ixritro.women.fashion.photo.suit.R.attr.alertDialogStyle, com.ixritro.women.fashion.photo.suit.R.attr.alertDialogTheme, com.ixritro.women.fashion.photo.suit.R.attr.autoCompleteTextViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.borderlessButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonBarButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonBarNegativeButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonBarNeutralButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonBarPositiveButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonStyle, com.ixritro.women.fashion.photo.suit.R.attr.buttonStyleSmall, com.ixritro.women.fashion.photo.suit.R.attr.checkboxStyle, com.ixritro.women.fashion.photo.suit.R.attr.checkedTextViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.colorAccent, com.ixritro.women.fashion.photo.suit.R.attr.colorBackgroundFloating, com.ixritro.women.fashion.photo.suit.R.attr.colorButtonNormal, com.ixritro.women.fashion.photo.suit.R.attr.colorControlActivated, com.ixritro.women.fashion.photo.suit.R.attr.colorControlHighlight, com.ixritro.women.fashion.photo.suit.R.attr.colorControlNormal, com.ixritro.women.fashion.photo.suit.R.attr.colorError, com.ixritro.women.fashion.photo.suit.R.attr.colorPrimary, com.ixritro.women.fashion.photo.suit.R.attr.colorPrimaryDark, com.ixritro.women.fashion.photo.suit.R.attr.colorSwitchThumbNormal, com.ixritro.women.fashion.photo.suit.R.attr.controlBackground, com.ixritro.women.fashion.photo.suit.R.attr.dialogCornerRadius, com.ixritro.women.fashion.photo.suit.R.attr.dialogPreferredPadding, com.ixritro.women.fashion.photo.suit.R.attr.dialogTheme, com.ixritro.women.fashion.photo.suit.R.attr.dividerHorizontal, com.ixritro.women.fashion.photo.suit.R.attr.dividerVertical, com.ixritro.women.fashion.photo.suit.R.attr.dropDownListViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.dropdownListPreferredItemHeight, com.ixritro.women.fashion.photo.suit.R.attr.editTextBackground, com.ixritro.women.fashion.photo.suit.R.attr.editTextColor, com.ixritro.women.fashion.photo.suit.R.attr.editTextStyle, com.ixritro.women.fashion.photo.suit.R.attr.homeAsUpIndicator, com.ixritro.women.fashion.photo.suit.R.attr.imageButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.listChoiceBackgroundIndicator, com.ixritro.women.fashion.photo.suit.R.attr.listChoiceIndicatorMultipleAnimated, com.ixritro.women.fashion.photo.suit.R.attr.listChoiceIndicatorSingleAnimated, com.ixritro.women.fashion.photo.suit.R.attr.listDividerAlertDialog, com.ixritro.women.fashion.photo.suit.R.attr.listMenuViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.listPopupWindowStyle, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemHeight, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemHeightLarge, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemHeightSmall, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemPaddingEnd, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemPaddingLeft, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemPaddingRight, com.ixritro.women.fashion.photo.suit.R.attr.listPreferredItemPaddingStart, com.ixritro.women.fashion.photo.suit.R.attr.panelBackground, com.ixritro.women.fashion.photo.suit.R.attr.panelMenuListTheme, com.ixritro.women.fashion.photo.suit.R.attr.panelMenuListWidth, com.ixritro.women.fashion.photo.suit.R.attr.popupMenuStyle, com.ixritro.women.fashion.photo.suit.R.attr.popupWindowStyle, com.ixritro.women.fashion.photo.suit.R.attr.radioButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.ratingBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.ratingBarStyleIndicator, com.ixritro.women.fashion.photo.suit.R.attr.ratingBarStyleSmall, com.ixritro.women.fashion.photo.suit.R.attr.searchViewStyle, com.ixritro.women.fashion.photo.suit.R.attr.seekBarStyle, com.ixritro.women.fashion.photo.suit.R.attr.selectableItemBackground, com.ixritro.women.fashion.photo.suit.R.attr.selectableItemBackgroundBorderless, com.ixritro.women.fashion.photo.suit.R.attr.spinnerDropDownItemStyle, com.ixritro.women.fashion.photo.suit.R.attr.spinnerStyle, com.ixritro.women.fashion.photo.suit.R.attr.switchStyle, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceLargePopupMenu, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceListItem, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceListItemSecondary, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceListItemSmall, com.ixritro.women.fashion.photo.suit.R.attr.textAppearancePopupMenuHeader, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceSearchResultSubtitle, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceSearchResultTitle, com.ixritro.women.fashion.photo.suit.R.attr.textAppearanceSmallPopupMenu, com.ixritro.women.fashion.photo.suit.R.attr.textColorAlertDialogListItem, com.ixritro.women.fashion.photo.suit.R.attr.textColorSearchUrl, com.ixritro.women.fashion.photo.suit.R.attr.toolbarNavigationButtonStyle, com.ixritro.women.fashion.photo.suit.R.attr.toolbarStyle, com.ixritro.women.fashion.photo.suit.R.attr.tooltipForegroundColor, com.ixritro.women.fashion.photo.suit.R.attr.tooltipFrameBackground, com.ixritro.women.fashion.photo.suit.R.attr.viewInflaterClass, com.ixritro.women.fashion.photo.suit.R.attr.windowActionBar, com.ixritro.women.fashion.photo.suit.R.attr.windowActionBarOverlay, com.ixritro.women.fashion.photo.suit.R.attr.windowActionModeOverlay, com.ixritro.women.fashion.photo.suit.R.attr.windowFixedHeightMajor, com.ixritro.women.fashion.photo.suit.R.attr.windowFixedHeightMinor, com.ixritro.women.fashion.photo.suit.R.attr.windowFixedWidthMajor, com.ixritro.women.fashion.photo.suit.R.attr.windowFixedWidthMinor, com.ixritro.women.fashion.photo.suit.R.attr.windowMinWidthMajor, com.ixritro.women.fashion.photo.suit.R.attr.windowMinWidthMinor, com.ixritro.women.fashion.photo.suit.R.attr.windowNoTitle};
    /**
     * Holds one app attribute, allowStacking, at index 0.
     */
    public static final int[] buttonBarLayoutAttrs = {com.ixritro.women.fashion.photo.suit.R.attr.allowStacking};
    /**
     * Pairs the platform checkMark attribute with the app's compat check mark drawable, tint and
     * tint mode.
     */
    public static final int[] compoundButtonAttrs = {android.R.attr.checkMark, com.ixritro.women.fashion.photo.suit.R.attr.checkMarkCompat, com.ixritro.women.fashion.photo.suit.R.attr.checkMarkTint, com.ixritro.women.fashion.photo.suit.R.attr.checkMarkTintMode};
    /**
     * Pairs the platform button attribute with the app's compat button drawable, tint and tint
     * mode.
     */
    public static final int[] compoundButtonCompatAttrs = {android.R.attr.button, com.ixritro.women.fashion.photo.suit.R.attr.buttonCompat, com.ixritro.women.fashion.photo.suit.R.attr.buttonTint, com.ixritro.women.fashion.photo.suit.R.attr.buttonTintMode};
    /**
     * Lists five platform attributes for gravity, orientation, baseline alignment and weight sum,
     * then four app attributes for dividers and measuring with the largest child.
     */
    public static final int[] linearLayoutCompatAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.ixritro.women.fashion.photo.suit.R.attr.divider, com.ixritro.women.fashion.photo.suit.R.attr.dividerPadding, com.ixritro.women.fashion.photo.suit.R.attr.measureWithLargestChild, com.ixritro.women.fashion.photo.suit.R.attr.showDividers};
    /**
     * Holds the two platform drop-down offsets, horizontal at index 0 and vertical at index 1.
     */
    public static final int[] listPopupWindowAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    /**
     * Lists six platform attributes for a menu group: enabled, id, visible, category, order and
     * checkable behavior.
     */
    public static final int[] menuGroupAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Lists thirteen platform menu item attributes (icon through onClick), then app attributes for
     * action layout, provider and view classes, shortcut modifiers, content description, icon
     * tint, show-as-action and tooltip text.
     */
    public static final int[] menuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.ixritro.women.fashion.photo.suit.R.attr.actionLayout, com.ixritro.women.fashion.photo.suit.R.attr.actionProviderClass, com.ixritro.women.fashion.photo.suit.R.attr.actionViewClass, com.ixritro.women.fashion.photo.suit.R.attr.alphabeticModifiers, com.ixritro.women.fashion.photo.suit.R.attr.contentDescription, com.ixritro.women.fashion.photo.suit.R.attr.iconTint, com.ixritro.women.fashion.photo.suit.R.attr.iconTintMode, com.ixritro.women.fashion.photo.suit.R.attr.numericModifiers, com.ixritro.women.fashion.photo.suit.R.attr.showAsAction, com.ixritro.women.fashion.photo.suit.R.attr.tooltipText};
    /**
     * Despite its name, holds platform attributes for window animation, item text appearance,
     * dividers, header and item backgrounds and disabled icon alpha, plus app attributes for icon
     * spacing and a submenu arrow.
     */
    public static final int[] navigationViewAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.ixritro.women.fashion.photo.suit.R.attr.preserveIconSpacing, com.ixritro.women.fashion.photo.suit.R.attr.subMenuArrow};
    /**
     * Lists the platform popup background and animation style, then the app's overlapAnchor flag.
     */
    public static final int[] popupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.ixritro.women.fashion.photo.suit.R.attr.overlapAnchor};
    /**
     * Holds two app padding attributes, one used when there are no buttons and one when there is
     * no title.
     */
    public static final int[] scrimInsetsAttrs = {com.ixritro.women.fashion.photo.suit.R.attr.paddingBottomNoButtons, com.ixritro.women.fashion.photo.suit.R.attr.paddingTopNoTitle};
    /**
     * Lists four platform attributes for focus, maximum width, input type and IME options, then
     * app attributes for the close, commit, go, search, hint and voice icons, query hint and
     * background, layout and suggestion row layout.
     */
    public static final int[] searchViewAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.ixritro.women.fashion.photo.suit.R.attr.closeIcon, com.ixritro.women.fashion.photo.suit.R.attr.commitIcon, com.ixritro.women.fashion.photo.suit.R.attr.defaultQueryHint, com.ixritro.women.fashion.photo.suit.R.attr.goIcon, com.ixritro.women.fashion.photo.suit.R.attr.iconifiedByDefault, com.ixritro.women.fashion.photo.suit.R.attr.layout, com.ixritro.women.fashion.photo.suit.R.attr.queryBackground, com.ixritro.women.fashion.photo.suit.R.attr.queryHint, com.ixritro.women.fashion.photo.suit.R.attr.searchHintIcon, com.ixritro.women.fashion.photo.suit.R.attr.searchIcon, com.ixritro.women.fashion.photo.suit.R.attr.submitBackground, com.ixritro.women.fashion.photo.suit.R.attr.suggestionRowLayout, com.ixritro.women.fashion.photo.suit.R.attr.voiceIcon};
    /**
     * Lists four platform spinner attributes (entries, popup background, prompt, drop-down width)
     * and the app's popupTheme.
     */
    public static final int[] spinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.ixritro.women.fashion.photo.suit.R.attr.popupTheme};
    /**
     * Lists twelve platform text appearance attributes (size, typeface, style, colors, shadow,
     * font family and weight), then app font family, variation settings, all-caps and locale.
     * fontFamily appears twice, once from each namespace, at different indices.
     */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.ixritro.women.fashion.photo.suit.R.attr.fontFamily, com.ixritro.women.fashion.photo.suit.R.attr.fontVariationSettings, com.ixritro.women.fashion.photo.suit.R.attr.textAllCaps, com.ixritro.women.fashion.photo.suit.R.attr.textLocale};
    /**
     * Lists platform gravity and minHeight, then app attributes for button gravity, collapse icon,
     * content insets, logo, menu, navigation icon, popup theme, subtitle and title text and
     * colors, and title margins.
     */
    public static final int[] toolbarAttrs = {android.R.attr.gravity, android.R.attr.minHeight, com.ixritro.women.fashion.photo.suit.R.attr.buttonGravity, com.ixritro.women.fashion.photo.suit.R.attr.collapseContentDescription, com.ixritro.women.fashion.photo.suit.R.attr.collapseIcon, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetEnd, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetEndWithActions, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetLeft, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetRight, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetStart, com.ixritro.women.fashion.photo.suit.R.attr.contentInsetStartWithNavigation, com.ixritro.women.fashion.photo.suit.R.attr.logo, com.ixritro.women.fashion.photo.suit.R.attr.logoDescription, com.ixritro.women.fashion.photo.suit.R.attr.maxButtonHeight, com.ixritro.women.fashion.photo.suit.R.attr.menu, com.ixritro.women.fashion.photo.suit.R.attr.navigationContentDescription, com.ixritro.women.fashion.photo.suit.R.attr.navigationIcon, com.ixritro.women.fashion.photo.suit.R.attr.popupTheme, com.ixritro.women.fashion.photo.suit.R.attr.subtitle, com.ixritro.women.fashion.photo.suit.R.attr.subtitleTextAppearance, com.ixritro.women.fashion.photo.suit.R.attr.subtitleTextColor, com.ixritro.women.fashion.photo.suit.R.attr.title, com.ixritro.women.fashion.photo.suit.R.attr.titleMargin, com.ixritro.women.fashion.photo.suit.R.attr.titleMarginBottom, com.ixritro.women.fashion.photo.suit.R.attr.titleMarginEnd, com.ixritro.women.fashion.photo.suit.R.attr.titleMarginStart, com.ixritro.women.fashion.photo.suit.R.attr.titleMarginTop, com.ixritro.women.fashion.photo.suit.R.attr.titleMargins, com.ixritro.women.fashion.photo.suit.R.attr.titleTextAppearance, com.ixritro.women.fashion.photo.suit.R.attr.titleTextColor};
    /**
     * Lists platform theme and focusable, then app padding end and start and the app theme
     * attribute, so theme appears from both namespaces.
     */
    public static final int[] viewStubAttrs = {android.R.attr.theme, android.R.attr.focusable, com.ixritro.women.fashion.photo.suit.R.attr.paddingEnd, com.ixritro.women.fashion.photo.suit.R.attr.paddingStart, com.ixritro.women.fashion.photo.suit.R.attr.theme};
    /**
     * Pairs the platform background attribute with the app's backgroundTint and
     * backgroundTintMode.
     */
    public static final int[] viewBackgroundAttrs = {android.R.attr.background, com.ixritro.women.fashion.photo.suit.R.attr.backgroundTint, com.ixritro.women.fashion.photo.suit.R.attr.backgroundTintMode};
    /**
     * Holds three platform attributes: id, layout and inflatedId, at indices 0 to 2.
     */
    public static final int[] viewStubInflateAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    /**
     * One shared instance created when the class is initialized; since the class has no instance
     * state, sharing it across callers is harmless.
     */
    public static final ByteBufferTranscoder instance = new ByteBufferTranscoder();
    /**
     * Created once at class initialization and shared through this static field; nothing in this
     * class reads it.
     */
    public static final q31 decoder =
            new q31();
    /**
     * Built once with the argument 2 and shared through this static field; f and d never use it.
     */
    public static final xh0 pool = new xh0(2);


    /**
     * Produces a new m2.b_2 over the bytes of the resource's buffer; options is accepted to
     * satisfy the interface but never read.
     */
    @Override
    public e2.x_2 f(e2.x_2 resource, b2.h_2 options) {

        // Reaches the buffer by casting resource.get() to p2.c_2 and following h.a.a to g(), so a
        // resource holding any other type fails with ClassCastException. asReadOnlyBuffer returns
        // a view that shares the content but has its own position and limit, so the reads below
        // never move the source buffer's position.
        ByteBuffer byteBuffer = ((p2.c_2) resource.get()).h.a.a
                .g().asReadOnlyBuffer();

        // Receives either the buffer's own backing array or a fresh copy, depending on the check
        // further down.
        byte[] bytes;

        AtomicReference cache = y2.a_2.a;
        // Stays null unless the buffer passes the check below, and a null slice sends control to
        // the copy path.
        y2.a_2.b_2 slice = null;

        // array() and arrayOffset() throw on a read-only buffer or one without an accessible
        // array, so the slice is built only when neither holds. The empty first branch leaves
        // slice null for every other buffer.
        if (byteBuffer.isReadOnly() || !byteBuffer.hasArray()) {
        } else {
            // The array backing the buffer, shared with it and not a copy.
            byte[] array = byteBuffer.array();
            // Where the buffer's index 0 falls inside the backing array; for a slice of a larger
            // array this is above 0.
            int arrayOffset = byteBuffer.arrayOffset();
            // Uses limit rather than remaining, so the length counts from index 0 regardless of
            // position: a buffer with position 100 and limit 500 gives 500.
            int length = byteBuffer.limit();

            // Passes the backing array, the offset and the length in that order; the check that
            // follows reads the result only through its fields.
            slice = new y2.a_2.b_2(array, arrayOffset, length);
        }

        // Reuse the backing array only when it covers the whole buffer; otherwise copy the contents.
        if (slice != null && slice.a == 0 && slice.b == slice.c.length) {
            // Returns the backing array itself without copying, so any later write to that array
            // is seen through the returned object too.
            bytes = byteBuffer.array();
        } else {
            // Takes a second view so that resetting its position leaves byteBuffer untouched; the
            // view starts with the same limit.
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            // Sized to the limit, so a buffer with limit 2048 yields a 2048-byte array and a limit
            // of 0 yields an empty one.
            byte[] array = new byte[copy.limit()];
            ((Buffer) copy).position(0);
            // Fills the whole array from position 0. Since remaining equals the array length after
            // the reset, this reads exactly limit bytes and cannot underflow.
            copy.get(array);
            // The copy belongs to this call alone, so later changes to the source buffer do not
            // reach the result.
            bytes = array;
        }

        // Either path yields the buffer's content from index 0 up to its limit, and m2.b_2
        // receives that array as is.
        return new m2.b_2(bytes);
    }

    /**
     * Casts the object to q_2.a_2, so an argument of any other type throws ClassCastException, and
     * calls its a() with nothing else done before or after.
     */
    @Override
    public void d(Object o) {
        ((q_2.a_2) o).a();
    }
}
