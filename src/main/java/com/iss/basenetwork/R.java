package com.iss.basenetwork;

public final class R {
	public static final class string {
		public static final int errortext = 2131296307;
		public static final int generic_error = 2131296309;
		public static final int generic_server_down = 2131296310;
		public static final int no_internet = 2131296315;
	}

}
