// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the done callback.
package com.codertainment.materialintro.animation;

/** Told when an intro is closed. */
public interface MaterialIntroListener {
    /**
     * @param onUserClick whether the user closed it by a tap
     * @param viewId the id the intro was given
     */
    void onIntroDone(boolean onUserClick, String viewId);
}
