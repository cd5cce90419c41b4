/*
 * Each log overload ignores its zero to three arguments and returns the shared static returnInt,
 * which starts at 1.
 */
package com.brametia;

public class LogStub {
	public static int returnInt=1;
	
	public static int log(){
    	return returnInt;
    }
	
	public static int log(Object first){
    	return returnInt;
    }
	
	public static int log(Object first, Object second) {
        return returnInt;
    }
	
	public static int log(Object first, Object second, Object third) {
        return returnInt;
    }
}
