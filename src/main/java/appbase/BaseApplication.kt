/*
 * Abstract Application base that adds no members of its own.
 */
package appbase

import android.app.Application

abstract class BaseApplication : Application()
