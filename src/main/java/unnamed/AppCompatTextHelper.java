/*
 * Applies AppCompat text styling to one TextView. loadFromAttributes reads the XML attributes
 * once: it builds tint info for the compound drawables, merges the text appearance with the view's
 * own attributes into colors, all-caps and a typeface, and then sets up auto-size and line
 * metrics. typeface and textStyle are shared state: applyFontAttributes writes them, and they are
 * read whenever a typeface is set, so a font delivered later can still be applied through
 * onFontRetrieved. Auto-size queries and settings are forwarded to AutoSizeTextHelper. The tints
 * stay stored until applyCompoundDrawablesTints pushes them onto the current drawables.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.v4.widget.AutoSizeableTextView;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.appcompat.R;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.TintTypedArray;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class AppCompatTextHelper {
    public final TextView textView;
    /**
     * Created together with the view in the constructor and final, so it is never null and every
     * auto-size call has a target.
     */
    @NonNull
    public final AutoSizeTextHelper autoSize;

    /**
     * A side's tint is null when its drawable attribute was absent or drawableManager.c returned
     * no color list. Null sides are skipped when tints are applied.
     */
    public TintInfo leftTint;
    public TintInfo topTint;
    public TintInfo rightTint;
    public TintInfo bottomTint;
    public TintInfo startTint;
    public TintInfo endTint;
    /**
     * True only when the most recent getFont call returned null, so onFontRetrieved may still
     * replace the typeface. Choosing a typeface from android:typeface clears it.
     */
    public boolean usesFallbackFont;
    public Typeface typeface;
    /**
     * Style bits passed along with the typeface. Each attribute set that defines android:textStyle
     * overwrites it; otherwise the earlier value is kept.
     */
    public int textStyle = 0;

    public AppCompatTextHelper(TextView view) {
        this.textView = view;
        this.autoSize = new AutoSizeTextHelper(this.textView);
    }

    @SuppressLint({"NewApi"})
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        Context context = this.textView.getContext();
        boolean allCaps;
        ColorStateList textColor = null;
        ColorStateList textColorHint = null;
        ColorStateList textColorLink = null;
        boolean allCapsValue = false;
        boolean isPassword = false;
        AppCompatDrawableManager drawableManager = AppCompatDrawableManager.get();
        // First read of the view's attributes plus defStyleAttr, for drawables and the
        // textAppearance reference. An ap of -1 means no text appearance was given.
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.AppCompatTextHelper, defStyleAttr, 0);
        int ap = array.getResourceId(R.styleable.AppCompatTextHelper_android_textAppearance, -1);
        if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableLeft)) {
            // A drawable resource with no tint list yields null here, which leaves that side
            // untinted.
            this.leftTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableLeft, 0));
        }

        if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableTop)) {
            this.topTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableTop, 0));
        }

        if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableRight)) {
            this.rightTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableRight, 0));
        }

        if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableBottom)) {
            this.bottomTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableBottom, 0));
        }

        // Start and end drawables are read only on API 17 and up, the same bound
        // applyCompoundDrawablesTints uses for relative drawables.
        if (Build.VERSION.SDK_INT >= 17) {
            if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableStart)) {
                this.startTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableStart, 0));
            }

            if (array.hasValue(R.styleable.AppCompatTextHelper_android_drawableEnd)) {
                this.endTint = createTintInfo(context, drawableManager, array.getResourceId(R.styleable.AppCompatTextHelper_android_drawableEnd, 0));
            }
        }

        array.recycle();
        // Password fields never get all-caps. Both textAllCaps reads below are skipped for a
        // PasswordTransformationMethod, so allCaps stays false.
        isPassword = this.textView.getTransformationMethod() instanceof PasswordTransformationMethod;
        if (ap != -1) {
            // The referenced appearance is read first, and the view's own attributes read later
            // overwrite any value both define. For example, appearance textAllCaps=true with view
            // textAllCaps=false leaves allCapsValue false and allCaps true, so setAllCaps(false)
            // is called.
            TintTypedArray appearance = TintTypedArray.obtainStyledAttributes(context, ap, R.styleable.TextAppearance);
            if (!isPassword && appearance.hasValue(R.styleable.TextAppearance_textAllCaps)) {
                allCapsValue = appearance.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
                allCaps = true;
            } else {
                allCaps = false;
            }

            this.applyFontAttributes(context, appearance);
            // Text colors are collected only below API 23. On API 23 and above this method sets no
            // text colors at all.
            if (Build.VERSION.SDK_INT < 23) {
                if (appearance.hasValue(R.styleable.TextAppearance_android_textColor)) {
                    textColor = appearance.getColorStateList(R.styleable.TextAppearance_android_textColor);
                }

                if (appearance.hasValue(R.styleable.TextAppearance_android_textColorHint)) {
                    textColorHint = appearance.getColorStateList(R.styleable.TextAppearance_android_textColorHint);
                }

                if (appearance.hasValue(R.styleable.TextAppearance_android_textColorLink)) {
                    textColorLink = appearance.getColorStateList(R.styleable.TextAppearance_android_textColorLink);
                }
            }

            appearance.recycle();
        } else {
            allCaps = false;
        }

        // Second read, using the TextAppearance styleable directly on the view's attributes, so
        // values set on the view win over the referenced appearance.
        array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TextAppearance, defStyleAttr, 0);
        if (!isPassword && array.hasValue(R.styleable.TextAppearance_textAllCaps)) {
            allCapsValue = array.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
            allCaps = true;
        }

        if (Build.VERSION.SDK_INT < 23) {
            if (array.hasValue(R.styleable.TextAppearance_android_textColor)) {
                textColor = array.getColorStateList(R.styleable.TextAppearance_android_textColor);
            }

            if (array.hasValue(R.styleable.TextAppearance_android_textColorHint)) {
                textColorHint = array.getColorStateList(R.styleable.TextAppearance_android_textColorHint);
            }

            if (array.hasValue(R.styleable.TextAppearance_android_textColorLink)) {
                textColorLink = array.getColorStateList(R.styleable.TextAppearance_android_textColorLink);
            }
        }

        // On API 28 and up, an explicit text size of 0 is forced through setTextSize in unit 0,
        // the pixel unit. Non-zero sizes are not set here.
        if (Build.VERSION.SDK_INT >= 28 && array.hasValue(R.styleable.TextAppearance_android_textSize) && array.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, -1) == 0) {
            this.textView.setTextSize(0, 0.0F);
        }

        // The view's font attributes are applied after the appearance's, so a fontFamily, typeface
        // or textStyle found here replaces the earlier choice.
        this.applyFontAttributes(context, array);
        array.recycle();
        // Colors are applied only after both reads, so the last value found wins. A null leaves
        // the view's current color untouched.
        if (textColor != null) {
            this.textView.setTextColor(textColor);
        }

        if (textColorHint != null) {
            this.textView.setHintTextColor(textColorHint);
        }

        if (textColorLink != null) {
            this.textView.setLinkTextColor(textColorLink);
        }

        if (!isPassword && allCaps) {
            this.applyAllCaps(allCapsValue);
        }

        // typeface can still be null here, for example when getFont returned null and no family
        // name could be created. In that case no typeface is set now.
        if (this.typeface != null) {
            this.textView.setTypeface(this.typeface, this.textStyle);
        }

        this.autoSize.loadFromAttributes(attrs, defStyleAttr);
        int[] autoSizeTextSizeInPx;
        // This applies only when the platform itself supports auto-size and a type other than 0
        // (none) was loaded. The helper's settings are then copied onto the TextView, and an empty
        // size array skips this.
        if (AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && this.autoSize.getAutoSizeTextType() != 0) {
            autoSizeTextSizeInPx = this.autoSize.getAutoSizeTextAvailableSizes();
            if (autoSizeTextSizeInPx.length > 0) {
                // If the view's step granularity is not -1, the helper's min, max and granularity
                // are passed in unit 0 (pixels). If it is -1, the preset sizes are used instead.
                if (this.textView.getAutoSizeStepGranularity() != -1.0F) {
                    this.textView.setAutoSizeTextTypeUniformWithConfiguration(this.autoSize.getAutoSizeMinTextSize(), this.autoSize.getAutoSizeMaxTextSize(), this.autoSize.getAutoSizeStepGranularity(), 0);
                } else {
                    this.textView.setAutoSizeTextTypeUniformWithPresetSizes(autoSizeTextSizeInPx, 0);
                }
            }
        }

        // Each line metric uses -1 as its absent marker, and each is applied through
        // TextViewCompat only when present.
        array = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.AppCompatTextView);
        int firstBaselineToTopHeight = array.getDimensionPixelSize(R.styleable.AppCompatTextView_firstBaselineToTopHeight, -1);
        int lastBaselineToBottomHeight = array.getDimensionPixelSize(R.styleable.AppCompatTextView_lastBaselineToBottomHeight, -1);
        int lineHeight = array.getDimensionPixelSize(R.styleable.AppCompatTextView_lineHeight, -1);
        array.recycle();
        if (firstBaselineToTopHeight != -1) {
            TextViewCompat.setFirstBaselineToTopHeight(this.textView, firstBaselineToTopHeight);
        }

        if (lastBaselineToBottomHeight != -1) {
            TextViewCompat.setLastBaselineToBottomHeight(this.textView, lastBaselineToBottomHeight);
        }

        if (lineHeight != -1) {
            TextViewCompat.setLineHeight(this.textView, lineHeight);
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void resetAutoSize() {
        this.autoSize.resetAutoSize();
    }

    public int getAutoSizeMaxTextSize() {
        return this.autoSize.getAutoSizeMaxTextSize();
    }

    public int getAutoSizeMinTextSize() {
        return this.autoSize.getAutoSizeMinTextSize();
    }

    public int getAutoSizeStepGranularity() {
        return this.autoSize.getAutoSizeStepGranularity();
    }

    public int[] getAutoSizeTextAvailableSizes() {
        return this.autoSize.getAutoSizeTextAvailableSizes();
    }

    public int getAutoSizeTextType() {
        return this.autoSize.getAutoSizeTextType();
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public boolean isAutoSizeEnabled() {
        return this.autoSize.isAutoSizeEnabled();
    }

    public final void setRawTextSize(int unit, float size) {
        this.autoSize.setRawTextSize(unit, size);
    }

    /**
     * Resolves the typeface from one attribute set. A fontFamily wins over android:typeface, and
     * AppCompat's fontFamily is preferred over android's. With neither present, typeface is left
     * as it was. android:typeface values 1, 2 and 3 give sans serif, serif and monospace; any
     * other value leaves typeface unchanged.
     */
    public final void applyFontAttributes(Context context, TintTypedArray array) {
        // The current textStyle is used as the default, so an attribute set without
        // android:textStyle keeps the style from an earlier read.
        this.textStyle = array.getInt(R.styleable.TextAppearance_android_textStyle, this.textStyle);
        if (!array.hasValue(R.styleable.TextAppearance_android_fontFamily) && !array.hasValue(R.styleable.TextAppearance_fontFamily)) {
            if (array.hasValue(R.styleable.TextAppearance_android_typeface)) {
                this.usesFallbackFont = false;
                switch (array.getInt(R.styleable.TextAppearance_android_typeface, 1)) {
                    case 1:
                        this.typeface = Typeface.SANS_SERIF;
                        return;
                    case 2:
                        this.typeface = Typeface.SERIF;
                        return;
                    case 3:
                        this.typeface = Typeface.MONOSPACE;
                    default:
                }
            }

        } else {
            // typeface is cleared first so that the null check below detects a load that failed,
            // was skipped or is still pending.
            this.typeface = null;
            int fontFamilyId = array.hasValue(R.styleable.TextAppearance_fontFamily) ? R.styleable.TextAppearance_fontFamily : R.styleable.TextAppearance_android_fontFamily;
            // A restricted context skips getFont entirely and goes straight to creating the
            // typeface from the family name.
            if (!context.isRestricted()) {
                // The view reaches the callback only through a WeakReference. onFontRetrieved
                // skips the view update once that reference has been cleared.
                WeakReference<TextView> textViewWeak = new WeakReference<>(this.textView);
                FontRetrievalCallback fontCallback = new FontRetrievalCallback(this, textViewWeak);

                try {
                    this.typeface = array.getFont(fontFamilyId, this.textStyle, fontCallback);
                    // A null result means the font is still loading and arrives through the callback.
                    this.usesFallbackFont = this.typeface == null;
                } catch (UnsupportedOperationException | Resources.NotFoundException e) {
                }

            }

            // This runs when getFont threw, returned null or was skipped. The family attribute is
            // then read as a plain name, such as "serif", and passed to Typeface.create with the
            // current style. A pending load shows this typeface until onFontRetrieved replaces it,
            // and a missing name leaves typeface null.
            if (this.typeface == null) {
                String fontFamilyName = array.getString(fontFamilyId);
                if (fontFamilyName != null) {
                    this.typeface = Typeface.create(fontFamilyName, this.textStyle);
                }

            }
        }
    }

    /**
     * A delivered font is used only while usesFallbackFont is still set. A later synchronous load
     * or android:typeface choice has cleared it, so the late result is dropped. The typeface is
     * stored even if the view is gone.
     */
    public void onFontRetrieved(WeakReference<TextView> textViewWeak, Typeface typeface) {
        if (this.usesFallbackFont) {
            this.typeface = typeface;
            TextView textView = textViewWeak.get();
            if (textView != null) {
                textView.setTypeface(typeface, this.textStyle);
            }

        }
    }

    /**
     * Applies a text appearance at runtime. All-caps is set whenever the attribute is present,
     * with no password check. Text color is set only below API 23. A zero text size is applied,
     * and the font attributes come last; the typeface is set only when one resolved.
     */
    public void applyTextAppearance(Context context, int resId) {
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context, resId, R.styleable.TextAppearance);
        if (array.hasValue(R.styleable.TextAppearance_textAllCaps)) {
            this.applyAllCaps(array.getBoolean(R.styleable.TextAppearance_textAllCaps, false));
        }

        if (Build.VERSION.SDK_INT < 23 && array.hasValue(R.styleable.TextAppearance_android_textColor)) {
            ColorStateList colors = array.getColorStateList(R.styleable.TextAppearance_android_textColor);
            if (colors != null) {
                this.textView.setTextColor(colors);
            }
        }

        // Only an explicit size of 0 is applied here, in the pixel unit.
        if (array.hasValue(R.styleable.TextAppearance_android_textSize) && array.getDimensionPixelSize(R.styleable.TextAppearance_android_textSize, -1) == 0) {
            this.textView.setTextSize(0, 0.0F);
        }

        this.applyFontAttributes(context, array);
        array.recycle();
        if (this.typeface != null) {
            this.textView.setTypeface(this.typeface, this.textStyle);
        }

    }

    public void applyAllCaps(boolean allCaps) {
        this.textView.setAllCaps(allCaps);
    }

    /**
     * getCompoundDrawables gives left, top, right and bottom at indices 0 to 3, while the relative
     * array holds start at 0 and end at 2. Any pair whose drawable or tint is null is skipped.
     */
    public void applyCompoundDrawablesTints() {
        if (this.leftTint != null || this.topTint != null || this.rightTint != null || this.bottomTint != null) {
            Drawable[] compoundDrawables = this.textView.getCompoundDrawables();
            this.applyCompoundDrawableTint(compoundDrawables[0], this.leftTint);
            this.applyCompoundDrawableTint(compoundDrawables[1], this.topTint);
            this.applyCompoundDrawableTint(compoundDrawables[2], this.rightTint);
            this.applyCompoundDrawableTint(compoundDrawables[3], this.bottomTint);
        }

        // Relative drawables are used only from API 17, the same bound used when startTint and
        // endTint were read.
        if (Build.VERSION.SDK_INT >= 17 && (this.startTint != null || this.endTint != null)) {
            Drawable[] compoundDrawablesRelative = this.textView.getCompoundDrawablesRelative();
            this.applyCompoundDrawableTint(compoundDrawablesRelative[0], this.startTint);
            this.applyCompoundDrawableTint(compoundDrawablesRelative[2], this.endTint);
        }

    }

    public final void applyCompoundDrawableTint(Drawable drawable, TintInfo info) {
        if (drawable != null && info != null) {
            AppCompatDrawableManager.a(drawable, info, this.textView.getDrawableState());
        }

    }

    /**
     * Builds a TintInfo with only the tint list set. A null list from drawableManager.c makes the
     * result null rather than an empty TintInfo.
     */
    public static TintInfo createTintInfo(Context context, AppCompatDrawableManager drawableManager, int drawableId) {
        ColorStateList tintList = drawableManager.c(context, drawableId);
        if (tintList != null) {
            TintInfo tintInfo = new TintInfo();
            tintInfo.hasTintList = true;
            tintInfo.tintList = tintList;
            return tintInfo;
        } else {
            return null;
        }
    }

    /**
     * Without platform auto-size support, each layout callback calls resetAutoSize. With platform
     * support, this method does nothing.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onLayoutChanged(boolean changed, int left, int top, int right, int bottom) {
        if (!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE) {
            this.resetAutoSize();
        }

    }

    /**
     * A raw text size is recorded only when the platform lacks auto-size and this helper's
     * auto-size is off.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public void onAutoSizeTextSizeChanged(int unit, float size) {
        if (!AutoSizeableTextView.PLATFORM_SUPPORTS_AUTOSIZE && !this.isAutoSizeEnabled()) {
            this.setRawTextSize(unit, size);
        }

    }

    public void setAutoSizeTextType(int autoSizeTextType) {
        this.autoSize.setAutoSizeTextType(autoSizeTextType);
    }

    /**
     * Declared to throw IllegalArgumentException. This method only forwards, so any checks are
     * made inside AutoSizeTextHelper.
     */
    public void setAutoSizeUniformConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) throws IllegalArgumentException {
        this.autoSize.setAutoSizeUniformConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }

    public void setAutoSizeUniformPresetSizes(@NonNull int[] sizes, int unit) throws IllegalArgumentException {
        this.autoSize.setAutoSizeUniformPresetSizes(sizes, unit);
    }
}
