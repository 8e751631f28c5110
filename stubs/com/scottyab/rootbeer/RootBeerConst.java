// Stand-in for rootbeer-lib 0.1.0's package-private Const lists: the library's own lists, open to callers outside its package.
package com.scottyab.rootbeer;

public final class RootBeerConst {

    public static final String[] knownRootAppsPackages = Const.knownRootAppsPackages;
    public static final String[] knownDangerousAppsPackages = Const.knownDangerousAppsPackages;
    /** Const.getPaths(): the 14 known su directories, then the PATH entries not among them. */
    public static final String[] paths = Const.getPaths();
    public static final String[] pathsThatShouldNotBeWritable = Const.pathsThatShouldNotBeWritable;

    private RootBeerConst() {
    }
}
