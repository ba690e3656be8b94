/*
 * Subtype of the class-name provider contract that declares no members of its own.
 */
package com.mivorio.dev660614.app721481;

public interface ExtendedClassNamesProvider extends ClassNamesProvider {
}
