/*
 * Declares an empty public class that has no fields or methods.
 */
package com.quaverel.trackway.adaptor;

public class Booking {}
