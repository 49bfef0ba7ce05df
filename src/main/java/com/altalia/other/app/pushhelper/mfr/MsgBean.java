/*
 * JSON shape of a vendor push payload as parsed by Gson in MfrMessageActivity; field names match
 * the payload keys.
 */
package com.altalia.other.app.pushhelper.mfr;

import java.io.Serializable;

public class MsgBean implements Serializable {
    private static final long serialVersionUID=-779160368579908827L;

    public String display_type;
    public BodyResponse body;

    public static class BodyResponse implements Serializable {
        private static final long serialVersionUID=-7124474274747126971L;

        public         String  ticker;
        public         String  title;
        public         String  text;
        public         String  after_open;
        /**
         * Handed as-is to IntentUtils.jumpPushPage; null if the payload has no custom key.
         */
        public         String custom;
    }
}
