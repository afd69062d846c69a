package com.elrotra.model.entities;

/**
 * Plain holder with no Gson annotations. Its string fields stay null and its flag and count stay
 * false and 0 until set.
 */
public class FirebaseUser {

	private String userId;
	private boolean presence;
	private String userName;
	/**
	 * A primitive int, so it reads 0 when setMiReadCount was never called.
	 */
	private int miReadCount;

	/**
	 * @return the miReadCount
	 */
	public int getMiReadCount() {
		return miReadCount;
	}

	/**
	 * @return the user_id
	 */
	public String getUser_id() {
		return userId;
	}

	/**
	 * @return the user_name
	 */
	public String getUser_name() {
		return userName;
	}

	/**
	 * @param miReadCount
	 *            the miReadCount to set
	 */
	public void setMiReadCount(int miReadCount) {
		this.miReadCount = miReadCount;
	}


	/**
	 * @param isPresent
	 *            the presense to set
	 */
	public void setPresense(boolean isPresent) {
		presence = isPresent;
	}

	/**
	 * @param userId
	 *            the user_id to set
	 */
	public void setUser_id(String userId) {
		this.userId = userId;
	}

	/**
	 * @param userName
	 *            the user_name to set
	 */
	public void setUser_name(String userName) {
		this.userName = userName;
	}

}
