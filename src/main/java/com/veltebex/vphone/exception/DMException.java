package com.veltebex.vphone.exception;

public class DMException extends Exception {
	private static final long serialVersionUID = 1L;
	private int errorCode;

	/**
	 * constructor
	 */
	public DMException() {
		// Leaves errorCode at 0.
		super();
	}

	/**
	 * constructor
	 *
	 * @param errorCode errorCode
	 * @param message message
	 */
	public DMException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	/**
	 * constructor
	 *
	 * @param cause cause
	 */
	public DMException(Throwable cause) {
		super(cause);
		// Every exception built from a cause gets this fixed code.
		this.errorCode = 9015;
	}

	/**
	 * get errorCode
	 *
	 * @return the errorCode
	 */
	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
		// For the cause constructor, getMessage() is cause.toString(), or null when the cause is
		// null.
		return "errorCode:" + errorCode + ",errorMsg:" + getMessage();
	}
}
