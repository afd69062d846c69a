package com.elrotra.model.entities;

/**
 * Plain holder with no Gson annotations, unlike the request and response classes in this package.
 */
public class FirebaseChat {
	private String dialogId;
	private String message;
	/**
	 * A primitive long, so it reads 0 until setMessage_date is called.
	 */
	private long messageDate;
	private String senderName;
	private int receiverId;
	private boolean read;

	/*
	 * Check if two Chat instances are equal or not
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}
		if (!(o instanceof FirebaseChat))
		{
			return false;
		}

		FirebaseChat ref = (FirebaseChat) o;

		// Equality depends only on the dialog id. Two chats with the same id but a different
		// message, date, sender or receiver are equal, and two chats whose ids are both null are
		// also equal.
		return (this.getDialog_id() == null ? ref.getDialog_id() == null : this.getDialog_id().equals(ref.getDialog_id()));
	}

	@Override
	public int hashCode()
	{
		return this.getDialog_id() == null ? 0 : this.getDialog_id().hashCode();
	}

	/**
	 * @return the dialog_id
	 */
	public String getDialog_id() {
		return dialogId;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the message_date
	 */
	public long getMessage_date() {
		return messageDate;
	}

	/**
	 * @return the receiver_id
	 */
	public int getReceiver_id() {
		return receiverId;
	}

	/**
	 * @return the sender_name
	 */
	public String getSender_name() {
		return senderName;
	}

	/**
	 * @param dialogId
	 *            the dialog_id to set
	 */
	public void setDialog_id(String dialogId) {
		this.dialogId = dialogId;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param message_date
	 *            the message_date to set
	 */
	public void setMessage_date(long message_date) {
		messageDate = message_date;
	}

	/**
	 * @param messageRead
	 *            the message_read to set
	 */
	public void setRead(boolean messageRead) {
		read = messageRead;
	}

	/**
	 * @param receiverId
	 *            the receiver_id to set
	 */
	public void setReceiver_id(int receiverId) {
		this.receiverId = receiverId;
	}

	/**
	 * @param senderName
	 *            the sender_name to set
	 */
	public void setSender_name(String senderName) {
		this.senderName = senderName;
	}

}
