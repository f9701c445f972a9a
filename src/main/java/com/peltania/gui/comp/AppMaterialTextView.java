/*
 * Material text view with two features set from layout attributes. It can collapse long text to a
 * set number of lines with a clickable expand and collapse label. It also shows compound icons
 * loaded from resources, tinted, and redrawn into bitmaps of a square size. Trimming waits for the
 * first global layout to learn where the cut line ends, then re-applies the stored text, and while
 * trimming is on every setText goes through the trim logic. Icon state lives in two parallel
 * four-slot arrays, holding resource ids and built drawables in left, top, right, bottom order,
 * and each change pushes all four slots to the compound drawables.
 */
package com.peltania.gui.comp;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.drawable.DrawableCompat;

import com.peltania.R;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * TextView with optional "read more" trimming and tinted, sized compound icons.
 */
@SuppressWarnings("all")
public class AppMaterialTextView extends MaterialTextView {

  private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
  private static final int[] EMPTY_STATE_SET = {};
  private static final int INDEX_LEFT = 0;
  private static final int INDEX_TOP = 1;
  private static final int INDEX_RIGHT = 2;
  private static final int INDEX_BOTTOM = 3;
  /**
   * Marks an empty icon slot and also means no tint. It is the default passed to getResourceId and
   * getColor, so an attribute that is absent reads back as this value.
   */
  public static final int UNDEFINED_RESOURCE = 0xABCD;
  private static final String VECTOR_DRAWABLE_CLAZZ_NAME = "android.graphics.drawable.VectorDrawable";

  private int iconColor;
  private int iconSize;
  private final Drawable[] drawables;
  /**
   * Keeps each slot's source id so the icon can be rebuilt, for example at a new size in
   * setIconSize.
   */
  private final int[] drawableResIds;
  private boolean trimOn = false;
  private boolean trimIsExpanded = false;
  /**
   * Label appended while collapsed; trimExpandedText is the label appended while expanded, and
   * each one is the clickable part.
   */
  private CharSequence trimCollapsedText;
  private CharSequence trimExpandedText;
  /**
   * Offset where the last allowed line ends. It stays 0 until the first layout and is
   * INVALID_END_INDEX when the text has too few lines; either value shows the text untrimmed.
   */
  private int lineEndIndex;
  private int trimLines;
  private int showMoreLessTextColor;
  /**
   * The full, untrimmed text and buffer type from the last setText. Each toggle and the layout
   * listener rebuild from these.
   */
  private CharSequence text;
  private BufferType bufferType;
  private static final String ELLIPSIZE = "...";
  private static final int INVALID_END_INDEX = -1;

  public AppMaterialTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.drawables = new Drawable[4];
    // Both arrays must exist before readCompoundAttributes fills them.
    this.drawableResIds = new int[4];
    readTrimAttributes(context, attrs);
    readCompoundAttributes(context, attrs);
  }

  public AppMaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    // Only the superclass gets the themed wrapper; the attributes below are read from the
    // unwrapped context.
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
    this.drawables = new Drawable[4];
    this.drawableResIds = new int[4];
    readTrimAttributes(context, attrs);
    readCompoundAttributes(context, attrs);
  }

  private void readTrimAttributes(Context context, AttributeSet attrs) {
    if (attrs == null) {
      return;
    }

    try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppMaterialTextView)) {
      this.trimOn = a.getBoolean(R.styleable.AppMaterialTextView_txt_trimOn, false);
      int trimExpandedTxtResId = a.getResourceId(R.styleable.AppMaterialTextView_txt_trimExpandedTxt, 0);
      int trimCollapsedTxtResId = a.getResourceId(R.styleable.AppMaterialTextView_txt_trimCollapsedTxt, 0);

      // Without a string resource, each label falls back to a literal arrow marker.
      this.trimCollapsedText = trimCollapsedTxtResId != 0 ? getResources().getString(trimCollapsedTxtResId) : "-->";
      this.trimExpandedText = trimExpandedTxtResId != 0 ? getResources().getString(trimExpandedTxtResId) : "--<";

      // Defaults to 4 lines. A value of 0 cuts after the first line, and a negative value never
      // trims (see refreshLineEndIndex).
      this.trimLines = a.getInt(R.styleable.AppMaterialTextView_txt_trimLines, 4);
      // Fixed at dark grey here; it can only be changed through setShowMoreLessTextColor.
      this.showMoreLessTextColor = Color.DKGRAY;
    }

    // Registered even when trimOn is false, in which case the relayout just sets the untrimmed
    // text again.
    this.trimGlobalLayoutLineEndIndex();
  }

  private void trimGlobalLayoutLineEndIndex() {
    getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // this will only be called once
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        refreshLineEndIndex();
        // Re-applies the stored text now that lineEndIndex is known. Before this point the index
        // was 0, so the full text was shown.
        setText(text, bufferType);
      }
    });
  }

  @Override
  public void setText(final CharSequence text, final BufferType type) {
    // Stored before any trimming, so the later rebuilds always start from the full text and never
    // from a trimmed copy.
    this.text = text;
    bufferType = type;

    if (this.trimOn) {
      super.setText(getTrimmedText(text), type);
      // LinkMovementMethod is what delivers taps on the label to ReadMoreClickableSpan.
      setMovementMethod(LinkMovementMethod.getInstance());
    } else super.setText(text, type);
  }

  private CharSequence getTrimmedText(final CharSequence text) {
    // Trims only once a positive line end is known. Null text, an index of 0 (no layout yet) or -1
    // (text fits) returns the text unchanged.
    if (text != null && this.lineEndIndex > 0) {
      if (this.trimIsExpanded) return updateExpandedText();
      else return updateCollapsedText();
    }
    return text;
  }

  private CharSequence updateExpandedText() {
    // The expanded form is the whole text, then the ellipsis, then the collapse label. With
    // default labels, "Hello world" becomes "Hello world...--<".
    final SpannableStringBuilder expanded = new SpannableStringBuilder(text, 0, text.length())
        .append(ELLIPSIZE).append(trimExpandedText);
    return addClickableSpan(expanded, trimExpandedText);
  }

  private CharSequence updateCollapsedText() {
    // Cuts back far enough to fit the ellipsis and label: with line end 120 and a 9-character
    // label, the text keeps 120 - 13 = 107 characters. A result below 0 is clamped to 0.
    final int endIndex = Math.max(0, this.lineEndIndex - (this.trimCollapsedText.length() + 4));
    final SpannableStringBuilder collapsed = new SpannableStringBuilder(this.text, 0, endIndex)
        .append(ELLIPSIZE).append(trimCollapsedText);
    return addClickableSpan(collapsed, trimCollapsedText);
  }

  private CharSequence addClickableSpan(SpannableStringBuilder builder, CharSequence trimText) {
    // The span covers only the trailing label, from builder length minus label length to the end,
    // so taps on the body text do nothing.
    builder.setSpan(new ReadMoreClickableSpan(), builder.length() - trimText.length(), builder.length(),
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return builder;
  }

  private void refreshLineEndIndex() {
    try {
      // getLineEnd of line trimLines - 1 is the offset just past the last kept line; for example,
      // trimLines 4 reads line index 3. Any exception is printed and leaves the previous index in
      // place.
      if (this.trimLines == 0) this.lineEndIndex = getLayout().getLineEnd(0);
      else if (this.trimLines > 0 && getLineCount() >= this.trimLines) this.lineEndIndex = getLayout().getLineEnd(this.trimLines - 1);
      else this.lineEndIndex = INVALID_END_INDEX;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setShowMoreLessTextColor(int color) {
    this.showMoreLessTextColor = color;
  }

  private class ReadMoreClickableSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
      // Flips the state and rebuilds from the stored full text, so setText now picks the other
      // form.
      trimIsExpanded = !trimIsExpanded;
      setText(text, bufferType);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      // Only the color is set. ClickableSpan's own draw state (link color and underline) is not
      // applied, because super is not called.
      ds.setColor(showMoreLessTextColor);
    }
  }

  private void readCompoundAttributes(Context context, AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    try (TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppMaterialTextView)) {
      // An absent attribute reads as UNDEFINED_RESOURCE and leaves that slot empty. Start maps to
      // the left slot and end to the right slot.
      this.drawableResIds[INDEX_LEFT] = a.getResourceId(R.styleable.AppMaterialTextView_txt_iconStart, UNDEFINED_RESOURCE);
      this.drawableResIds[INDEX_RIGHT] = a.getResourceId(R.styleable.AppMaterialTextView_txt_iconEnd, UNDEFINED_RESOURCE);
      this.drawableResIds[INDEX_TOP] = a.getResourceId(R.styleable.AppMaterialTextView_txt_iconTop, UNDEFINED_RESOURCE);
      this.drawableResIds[INDEX_BOTTOM] = a.getResourceId(R.styleable.AppMaterialTextView_txt_iconBottom, UNDEFINED_RESOURCE);
      // The default is 16dp in pixels, for example 48 px at a density of 3.
      this.iconSize = a.getDimensionPixelSize(R.styleable.AppMaterialTextView_txt_iconSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
      // With no iconColor attribute, icons are drawn in their own colors.
      this.iconColor = a.getColor(R.styleable.AppMaterialTextView_txt_iconColor, UNDEFINED_RESOURCE);
    }

    makeDrawableIcons();
  }

  private void makeDrawableIcons() {
    if (drawables != null && drawables.length > 0) {

      for (int i = 0; i < drawables.length; i++) {
        // Only slots holding an id are rebuilt, using the current iconSize and iconColor.
        if (drawableResIds[i] != UNDEFINED_RESOURCE) setDrawable(i, drawableResIds[i]);
      }

      updateIcons();
    }
  }

  private void setDrawable(final int index, final @DrawableRes int drawableResId) {
    // An id of 0 or the sentinel leaves the slot's current drawable unchanged.
    if (drawableResId != 0x0 && drawableResId != UNDEFINED_RESOURCE) {
      this.drawables[index] = resource2VectorDrawable(drawableResId, this.iconColor, this.iconSize, this.iconSize);
    }
  }

  private Drawable resource2VectorDrawable(final @DrawableRes int drawableResId, int color, int w, int h) {
    final Context ctx = this.getContext();
    final Drawable drawable = AppCompatResources.getDrawable(ctx, drawableResId);

    if (drawable == null) {
      // If the drawable is missing, this throws, and when the id came from layout XML the
      // exception surfaces from the constructor.
      throw new Resources.NotFoundException("Resource not found : %s." + drawableResId);
    } else if (color != UNDEFINED_RESOURCE) {
      DrawableCompat.setTint(drawable, color);
      // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
      DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
    } else {
      drawable.clearColorFilter();
      drawable.invalidateSelf();
    }

    // The icon is rasterized at w by h, so later recoloring by setIconColor acts on this bitmap
    // through a color filter, not on the source drawable.
    final Bitmap bitmap = drawable2Bitmap(drawable, w, h);
    return new BitmapDrawable(ctx.getResources(), Bitmap.createScaledBitmap(bitmap, w, h, true));
  }

  private static Bitmap drawable2Bitmap(Drawable drawable, int w, int h) {
    Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // The bounds are set to the canvas size, so the drawable is stretched to fill w by h.
    // ARGB_8888 keeps the area around the shape transparent.
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  private void setVectorDrawable(final int index, final @DrawableRes int drawableResId) {
    // An id of 0 or the sentinel clears both the drawable and its id. Any other id is stored so a
    // later setIconSize can rebuild it.
    if (drawableResId == UNDEFINED_RESOURCE || drawableResId == 0x0) {
      this.drawables[index] = null;
      this.drawableResIds[index] = UNDEFINED_RESOURCE;
    } else {
      setDrawable(index, drawableResId);
      this.drawableResIds[index] = drawableResId;
    }
    updateIcons();
  }

  private void setColorFilter(int index, int color) {
    if (this.drawables != null && this.drawables.length > 0) {
      final Drawable drawable = this.drawables[index];

      if (drawable != null) {
        // A SRC_IN filter recolors the rasterized bitmap, while the sentinel clears any filter set
        // earlier.
        if (color != UNDEFINED_RESOURCE) {
          drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
          drawable.clearColorFilter();
          this.drawables[index].invalidateSelf();
        }
      }
    }
  }

  private void updateIcons() {
    // Pushes all four slots at once; a null slot removes the icon on that side.
    setCompoundDrawablesWithIntrinsicBounds(this.drawables[INDEX_LEFT],
        this.drawables[INDEX_TOP], this.drawables[INDEX_RIGHT], this.drawables[INDEX_BOTTOM]);
  }

  public void setIconStart(final @DrawableRes int drawableResId) {
    setVectorDrawable(INDEX_LEFT, drawableResId);
  }

  public void setIconTop(final @DrawableRes int drawableResId) {
    setVectorDrawable(INDEX_TOP, drawableResId);
  }

  /**
   * Maps to the right slot, since setCompoundDrawablesWithIntrinsicBounds takes absolute left and
   * right, not start and end.
   */
  public void setIconEnd(final @DrawableRes int drawableResId) {
    setVectorDrawable(INDEX_RIGHT, drawableResId);
  }

  public void setIconBottom(final @DrawableRes int drawableResId) {
    setVectorDrawable(INDEX_BOTTOM, drawableResId);
  }

  public void setIconColor(int color) {
    if (this.drawables != null && this.drawables.length > 0) {

      for (int i = 0; i < drawables.length; i++) {
        // A color of 0 is mapped to the sentinel, which clears the filters. Any other value
        // filters every slot that holds a drawable.
        setColorFilter(i, color != 0 ? color : UNDEFINED_RESOURCE);
      }

      // Stored so icons rebuilt later through setIcon* or setIconSize are tinted with this color
      // when they are rasterized.
      this.iconColor =  color != 0 ? color : UNDEFINED_RESOURCE;
      updateIcons();
    }
  }

  public void setIconSize(final int iconSize) {
    // Rebuilds every slot that has a resource id at the new size. Slots without an id are left
    // unchanged.
    this.iconSize = iconSize;
    makeDrawableIcons();
  }
}
