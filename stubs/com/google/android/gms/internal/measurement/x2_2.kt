// Stand-in (obfuscated library): a static title bar height.
package com.google.android.gms.internal.measurement

object x2_2 {
    var E = 0
}
