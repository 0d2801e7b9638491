package com.telrenix.resources.errormessages;

public class Errors {

	// reports the error to the user: here one line on System.err
	public static void showError(int code, String detail) {
		// Only code 1000 has its own text; any other code prints Unknown error.
		String msg = (code == 1000) ? "Cannot parse" : "Unknown error";
		System.err.println(String.format("Error %d: %s %s", code, msg, detail));
	}
}
