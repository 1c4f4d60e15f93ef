/*
 * Declares an empty final class in this package, with no fields or methods.
 */
package com.jalrevex.android;

public final class HomePage$$ExternalSyntheticApiModelOutline0 {
}
