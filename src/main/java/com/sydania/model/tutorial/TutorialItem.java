/*
 * Describes one tutorial page: header, title and subtitle texts with their colours, a background
 * colour and image, a title image URL and a button flag. builder() creates an empty item and an
 * inner Builder bound to it. Each setter writes straight into that item and returns the builder
 * for chaining, and build() hands back the same object. Unset int fields stay 0 and unset strings
 * stay null.
 */
package com.sydania.model.tutorial;

public class TutorialItem {
    public int bgColor;
    public int bgImage;
    public int headerColor;
    public String headerContentDescription;
    public String headerText;
    public int subtitleColor;
    public String subtitleText;
    public int titleColor;
    public String titleImageUrl;
    public String titleText;

    public boolean buttonEnable;

    public static Builder builder() {
        // An inner Builder needs an enclosing instance, so the item exists before any setter runs;
        // each call to builder() starts a new, independent item.
        return new TutorialItem().new Builder();
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgImage() {
        return bgImage;
    }

    public int getHeaderColor() {
        return headerColor;
    }

    public String getHeaderContentDescription() {
        // Falls back to the header text when no description was set, so a null description with
        // header "Welcome" yields "Welcome"; with both null it yields null.
        return headerContentDescription != null ? headerContentDescription : headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public int getSubtitleColor() {
        return subtitleColor;
    }

    public String getSubtitleText() {
        return subtitleText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public String getTitleImageUrl() {
        return titleImageUrl;
    }

    public String getTitleText() {
        return titleText;
    }

    public boolean isButtonEnable() {
        return buttonEnable;
    }

    public class Builder {
        public TutorialItem build() {
            // Returns the enclosing item itself, not a copy, so setter calls made after build()
            // still change the returned object.
            return TutorialItem.this;
        }

        public Builder setBg(int bg) {
            // Writes bgImage, not bgColor; the colour has its own setter.
            bgImage = bg;
            return this;
        }

        public Builder setBgColor(int bgColor) {
            TutorialItem.this.bgColor = bgColor;
            return this;
        }

        public Builder setButtonEnable(boolean buttonEnable) {
            TutorialItem.this.buttonEnable = buttonEnable;
            return this;
        }

        public Builder setHeader(String headerText) {
            TutorialItem.this.headerText = headerText;
            return this;
        }

        public Builder setHeaderColor(int headerColor) {
            TutorialItem.this.headerColor = headerColor;
            return this;
        }

        public Builder setHeaderContentDescription(String headerContentDescription) {
            TutorialItem.this.headerContentDescription = headerContentDescription;
            return this;
        }

        public Builder setSubtitle(String subtitleText) {
            TutorialItem.this.subtitleText = subtitleText;
            return this;
        }

        public Builder setSubtitleColor(int subtitleColor) {
            TutorialItem.this.subtitleColor = subtitleColor;
            return this;
        }

        public Builder setTitle(String titleText) {
            TutorialItem.this.titleText = titleText;
            return this;
        }

        public Builder setTitleColor(int titleColor) {
            TutorialItem.this.titleColor = titleColor;
            return this;
        }

        public Builder setTitleImage(String url) {
            titleImageUrl = url;
            return this;
        }
    }
}
