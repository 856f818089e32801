/*
 * Response type listing items that each hold an objectId and a text; only the text has a getter.
 */
package app.editor;

import app.data.BaseResponse;

import java.util.List;

public class TextOnlyListResult extends BaseResponse<List<TextOnlyListResult.TextOnlyItem>> {

    public static class TextOnlyItem {
        private String objectId;

        private String text;

        public String getText() {
            return text;
        }
    }
}
