/*
 * Models one chat message. The content is kept as a string and parsed on demand, by message type,
 * into a typed meta object that is cached until the text or the type changes. Send,
 * attachment-upload and download states sit in separate fields with their own constant sets.
 * Outgoing is judged against the current user's uid, and the time is formatted in three ways.
 */
package com.renvovan.rainbowchat.logic.chat_root.model;

import com.renvovan.rainbowchat.http.logic.dto.TimeToolKit;
import com.renvovan.rainbowchat.im.dto.RevokedMeta;
import com.renvovan.rainbowchat.utils.ToolKits;
import com.renvovan.rainbowchat.logic.chat_root.CMsgType;
import com.renvovan.rainbowchat.im.dto.MsgType;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 聊天界面中的一条消息：发送者、时间、内容（text，非文本消息为各自meta的JSON）、消息类型及发送、上传与下载状态。
 */
public class Message implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** 发送状态：发送中 */
	public static final int SEND_STATUS_SENDING = 0;
	/** 发送状态：已送达 */
	public static final int SEND_STATUS_BE_RECEIVED = 1;
	/** 发送状态：发送失败 */
	public static final int SEND_STATUS_FAILD = 2;

	/** 附件（图片、语音、文件等）上传状态：无需上传 */
	public static final int SEND_STATUS_SECONDARY_NONE = 0;
	/** 附件上传状态：待上传 */
	public static final int SEND_STATUS_SECONDARY_WAITING = 1;
	/** 附件上传状态：上传中 */
	public static final int SEND_STATUS_SECONDARY_PROCESSING = 2;
	/** 附件上传状态：已上传 */
	public static final int SEND_STATUS_SECONDARY_OK = 3;
	/** 附件上传状态：上传失败 */
	public static final int SEND_STATUS_SECONDARY_FAILD = 4;

	/**
	 * Told how the upload of a message's attachment goes.
	 */
	public static abstract class SendStatusSecondaryResult
	{
		/**
		 * All three callbacks have empty bodies, so a subclass overrides only the ones it needs;
		 * the upload helpers call processing first, then processOk or processFaild.
		 */
		public void processing()
		{
		}

		public void processOk()
		{
		}

		public void processFaild()
		{
		}
	}

	/**
	 * Download state of a received attachment: status 0 not started, 1 running, 2 done, 3 failed,
	 * and the progress in percent.
	 */
	public static class DownloadStatus implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * A new object starts as not started with 0 percent progress; nothing here ties the status
		 * to the progress value.
		 */
		private int status = 0;
		private int progress = 0;

		public int getStatus()
		{
			return status;
		}

		public void setStatus(int status)
		{
			this.status = status;
		}

		public int getProgress()
		{
			return progress;
		}

		public void setProgress(int progress)
		{
			this.progress = progress;
		}
	}

	protected String senderId;
	protected String senderDisplayName;
	protected String userAvatarFileName;
	protected long date;
	protected String text;
	protected int msgType;
	protected String fingerPrintOfProtocal;
	protected String fingerPrintOfParent;
	/**
	 * Starts as sending and no upload needed; sendState is a separate boxed Integer that starts at
	 * 0 and is not linked to sendStatus.
	 */
	protected int sendStatus = SEND_STATUS_SENDING;
	protected int sendStatusSecondary = SEND_STATUS_SECONDARY_NONE;
	protected int sendStatusSecondaryProgress = 0;
	protected Integer sendState = 0;
	protected boolean showTopTime = false;
	protected String topId;
	protected boolean highlightOnce = false;
	protected boolean qrCodeImage = false;
	/**
	 * Each message gets its own DownloadStatus, and it is serialized along with the message.
	 */
	protected DownloadStatus downloadStatus = new DownloadStatus();
	/** The parsed content, made from text on first use. */
	protected transient Object textObject;

	public Message()
	{
	}

	public Message(String senderId, String senderDisplayName, long date, String text, int msgType)
	{
		// Delegates with no attachment upload.
		this(senderId, senderDisplayName, date, text, msgType, SEND_STATUS_SECONDARY_NONE);
	}

	public Message(String senderId, String senderDisplayName, long date, String text, int msgType, int sendStatusSecondary)
	{
		this.senderId = senderId;
		this.senderDisplayName = senderDisplayName;
		this.date = date;
		this.text = text;
		this.msgType = msgType;
		this.sendStatusSecondary = sendStatusSecondary;
	}

	/**
	 * Whether the local user sent this message.
	 */
	public boolean isOutgoing()
	{
		// A null senderId gives false instead of throwing; otherwise it is a plain string match
		// with the current user's uid.
		return senderId != null && senderId.equals(ToolKits.getCurrentUserUid());
	}

	/**
	 * The content read from text by message type: FileMeta for files and short videos, ContactMeta,
	 * LocationMeta, AppletMeta, RedPakMeta, ReplyMeta, ATMeta, MultiTypeMeta and RevokedMeta for
	 * theirs; the text itself for the others.
	 */
	public Object getTextObject()
	{
		// Parses at most once while the cache holds a value; a null text skips parsing and returns
		// null. Because textObject is transient, a deserialized message parses again on first use.
		if(textObject == null && text != null)
		{
			try
			{
				switch (msgType)
				{
					case MsgType.TYPE_FILE:
					case MsgType.TYPE_SHORTVIDEO:
						// Files and short videos share one JSON shape, FileMeta.
						textObject = FileMeta.fromJSON(text);
						break;
					case MsgType.TYPE_CONTACT:
						textObject = ContactMeta.fromJSON(text);
						break;
					case MsgType.TYPE_LOCATION:
						textObject = LocationMeta.fromJSON(text);
						break;
					case CMsgType.TYPE_APPLET:
						textObject = AppletMeta.fromJSON(text);
						break;
					case CMsgType.TYPE_RED_PAK:
						textObject = RedPakMeta.fromJSON(text);
						break;
					case CMsgType.TYPE_REPLY_MSG:
						textObject = ReplyMeta.fromJSON(text);
						break;
					case CMsgType.TYPE_AT_MSG:
						textObject = ATMeta.fromJSON(text);
						break;
					case CMsgType.TYPE_IMG_VIDEO_TEXT_MSG:
						textObject = MultiTypeMeta.fromJSON(text);
						break;
					case MsgType.TYPE_REVOKE:
						textObject = RevokedMeta.fromJSON(text);
						break;
					// Plain text and any type not listed keep the raw string as the content.
					default:
						textObject = text;
						break;
				}
			}
			catch (Exception e)
			{
				// Any parse failure falls back to the raw text, so a caller must check the
				// returned object with instanceof before casting it to a meta type.
				textObject = text;
			}
		}
		return textObject;
	}

	/**
	 * The time as the chat list shows it (see TimeToolKit.getTimeStringAutoShort2).
	 */
	public String getDateHuman()
	{
		// Passes false for both flags of the shared time formatter.
		return TimeToolKit.getTimeStringAutoShort2(new Date(date), false, false);
	}

	/**
	 * The time as "MMM d, HH:mm" in English.
	 */
	public String getDateHumanEn()
	{
		// A new formatter is built on each call, so no formatter state is shared; 14:05 on 3 March
		// gives "Mar 3, 14:05".
		return new SimpleDateFormat("MMM d, HH:mm", Locale.ENGLISH).format(new Date(date));
	}

	/**
	 * The time as "yyyy-MM-dd HH:mm:ss".
	 */
	public String getDateStr()
	{
		// Uses the default time zone and locale, e.g. "2023-03-03 14:05:09" in 24-hour form.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(date));
	}

	/**
	 * Whether this is a system notice (types 90 and above) rather than a user's message.
	 */
	public boolean isControl()
	{
		// The cut is inclusive: type 89 gives false and type 90 gives true.
		return msgType >= 90;
	}

	public String getSenderId()
	{
		return senderId;
	}

	public void setSenderId(String senderId)
	{
		this.senderId = senderId;
	}

	public String getSenderDisplayName()
	{
		return senderDisplayName;
	}

	public void setSenderDisplayName(String senderDisplayName)
	{
		this.senderDisplayName = senderDisplayName;
	}

	public String getUserAvatarFileName()
	{
		return userAvatarFileName;
	}

	public void setUserAvatarFileName(String userAvatarFileName)
	{
		this.userAvatarFileName = userAvatarFileName;
	}

	public long getDate()
	{
		return date;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
		// Clearing the cache makes the next getTextObject parse the new text.
		this.textObject = null;
	}

	public int getMsgType()
	{
		return msgType;
	}

	public void setMsgType(int msgType)
	{
		this.msgType = msgType;
		// Parsing depends on the type, so changing it also drops the cached content.
		this.textObject = null;
	}

	public String getFingerPrintOfProtocal()
	{
		return fingerPrintOfProtocal;
	}

	public void setFingerPrintOfProtocal(String fingerPrintOfProtocal)
	{
		this.fingerPrintOfProtocal = fingerPrintOfProtocal;
	}

	public String getFingerPrintOfParent()
	{
		return fingerPrintOfParent;
	}

	public void setFingerPrintOfParent(String fingerPrintOfParent)
	{
		this.fingerPrintOfParent = fingerPrintOfParent;
	}

	public int getSendStatus()
	{
		return sendStatus;
	}

	public void setSendStatus(int sendStatus)
	{
		this.sendStatus = sendStatus;
	}

	public int getSendStatusSecondary()
	{
		return sendStatusSecondary;
	}

	public void setSendStatusSecondary(int sendStatusSecondary)
	{
		this.sendStatusSecondary = sendStatusSecondary;
	}

	public int getSendStatusSecondaryProgress()
	{
		return sendStatusSecondaryProgress;
	}

	public void setSendStatusSecondaryProgress(int sendStatusSecondaryProgress)
	{
		this.sendStatusSecondaryProgress = sendStatusSecondaryProgress;
	}

	public Integer getSendState()
	{
		return sendState;
	}

	public void setSendState(Integer sendState)
	{
		this.sendState = sendState;
	}

	public boolean isShowTopTime()
	{
		return showTopTime;
	}

	public void setShowTopTime(boolean showTopTime)
	{
		this.showTopTime = showTopTime;
	}

	public String getTopId()
	{
		return topId;
	}

	public void setTopId(String topId)
	{
		this.topId = topId;
	}

	public boolean isHighlightOnce()
	{
		return highlightOnce;
	}

	public void setHighlightOnce(boolean highlightOnce)
	{
		this.highlightOnce = highlightOnce;
	}

	public boolean isQrCodeImage()
	{
		return qrCodeImage;
	}

	public void setQrCodeImage(boolean qrCodeImage)
	{
		this.qrCodeImage = qrCodeImage;
	}

	public DownloadStatus getDownloadStatus()
	{
		// Returns the live object, so a caller's setStatus or setProgress changes this message's
		// state directly.
		return downloadStatus;
	}
}
