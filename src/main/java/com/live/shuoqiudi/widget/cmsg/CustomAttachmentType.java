/*
 * Attachment type codes; the parser builds an attachment only for TYPE_BOTTOM_ADV.
 */
package com.live.shuoqiudi.widget.cmsg;

public interface CustomAttachmentType {

    int TYPE_BOTTOM_ADV = 1;

}
