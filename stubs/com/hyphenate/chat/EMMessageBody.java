// Stand-in for the Hyphenate (Easemob) IM SDK's message body base.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
