package com.mivorio.dev660614.app721481;

/**
 * Receives the palette that a PaletteTarget loads, once the load finishes.
 */
public interface PaletteCallback {
    public void onPaletteReady(android.support.v7.d.b palette);
}
