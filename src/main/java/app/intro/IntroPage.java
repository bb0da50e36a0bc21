/*
 * Immutable value describing one intro page by five Android resource ids: image, title, summary
 * text, title color and dot drawable.
 */
package app.intro;

public final  class IntroPage {

        public final int imageRes;
        public final int titleRes;
        public final int summaryRes;
        public final int colorRes;
        /**
         * Drawable for this page's dot when the page is selected, and for the first page at start.
         */
        public final int dotRes;


        public final int getDotRes() {
            return this.dotRes;
        }



        public IntroPage(int imageRes, int titleRes, int summaryRes, int colorRes, int dotRes)
        {
            super();
            this.imageRes = imageRes;
            this.titleRes = titleRes;
            this.summaryRes = summaryRes;
            this.colorRes = colorRes;
            this.dotRes = dotRes;
        }


        @Override
        public boolean equals(Object other)
        {
            // Equal when it is the same instance, or another IntroPage with all five ids equal;
            // null or any other type gives false.
            if (this != other) {
                if (other instanceof IntroPage) {
                    IntroPage page = (IntroPage)other;
                    if (this.imageRes == page.imageRes && this.titleRes == page.titleRes && this.summaryRes == page.summaryRes && this.colorRes == page.colorRes && this.dotRes == page.dotRes) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold in field order; ids 1, 2, 3, 4 and 5 give 986115.
        return (((Integer.hashCode(this.imageRes) * 31 + Integer.hashCode(this.titleRes)) * 31 + Integer.hashCode(this.summaryRes)) * 31 + Integer.hashCode(this.colorRes)) * 31 + Integer.hashCode(this.dotRes);
    }


    @Override
    public String toString() {
        return "IntroPage(image=" + this.imageRes + ", title=" + this.titleRes + ", summary=" + this.summaryRes + ", color=" + this.colorRes + ", dot=" + this.dotRes + ")";
    }

}
