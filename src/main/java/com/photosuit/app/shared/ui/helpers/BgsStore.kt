package com.photosuit.app.shared.ui.helpers

/**
 * The background paths BgsActivity lists; BgsAdapter shows them.
 */
class BgsStore {
    companion object {
        var bgsList: ArrayList<String> = ArrayList()
    }
}
