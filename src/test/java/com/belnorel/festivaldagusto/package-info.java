/**
 * Every test here draws for real, in one Robolectric sandbox, so that pictures and saved images
 * are real and the one test server (TestSupport) serves them all.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.belnorel.festivaldagusto;

import org.robolectric.annotation.GraphicsMode;
