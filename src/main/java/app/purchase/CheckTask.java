/*
 * Runs one of two background jobs chosen by mode, used as a Callable. Any mode other than 0 drains
 * every stored heartbeat entry from the target controller's storage and returns them as JSON that
 * is gzipped and then Base64-encoded into a string. Mode 0 treats the target as the main activity
 * and runs a chain of root checks, each only while the earlier ones found nothing. If no root
 * check fires, it scans installed apps for cloner, hider and patcher package names instead. Every
 * hit adds to the activity's unsafeFindings counter, so a reader of that counter must wait until
 * call() has finished.
 */
package app.purchase;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64OutputStream;

import com.gardarel.boostlike.MainActivity;
import com.google.firebase.heartbeatinfo.HeartBeatControllerStorage;
import com.google.firebase.heartbeatinfo.HeartBeatResult;
import com.google.firebase.heartbeatinfo.HeartBeatStorage;
import com.scottyab.rootbeer.RootBeerCheck;
import com.scottyab.rootbeer.RootBeerConst;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckTask implements Callable {
    /**
     * Selects the job: 0 runs the device check, and every other value, negatives included, falls
     * to the default heartbeat branch.
     */
    public final int mode;
    /**
     * Cast according to mode: a HeartBeatControllerStorage for the default branch and a
     * MainActivity for mode 0. A mismatched pair throws ClassCastException inside call().
     */
    public final Object target;

    @Override
    public final Object call() throws IOException, JSONException {
        // The default label comes first in the source, but Java matches case 0 regardless of its
        // position, so only mode 0 reaches the root check.
        switch (mode) {
            default: {
                // Heartbeat payload: JSON, gzipped and Base64-encoded
                HeartBeatControllerStorage controller = (HeartBeatControllerStorage) target;
                // Locking the controller makes the read and the delete below one step for any
                // other block synchronized on the same controller, so no entry is read twice or
                // lost between them.
                synchronized (controller) {
                    HeartBeatStorage store = controller.storageProvider.get();
                    List<HeartBeatResult> entries = store.getAllHeartBeats();
                    // Entries are cleared before encoding starts, so if encoding later throws, the
                    // drained entries are not put back.
                    store.deleteAllHeartBeats();
                    JSONArray jSONArray = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartBeatResult entry = entries.get(i);
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", entry.getUserAgent());
                        // Each entry becomes an object holding the agent and a JSON array built
                        // from its used dates.
                        jSONObject.put("dates", new JSONArray(entry.getUsedDates()));
                        jSONArray.put(jSONObject);
                    }
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray);
                    // The final shape is an object with a heartbeats array and a version field set
                    // to the string 2.
                    jSONObject2.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Bytes flow from JSON to gzip to Base64 to the byte buffer. The gzip stream
                    // must be closed first so its trailer passes through the Base64 stream, and
                    // the Base64 stream must be closed next so it writes its last characters.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11);
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            // Written as UTF-8 bytes. An empty heartbeat list still produces a
                            // valid gzip of the small wrapper object.
                            gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
                        } catch (Throwable writeError) {
                            // On a write failure the gzip stream is still closed. Any close error
                            // is attached as suppressed, so the write error is the one rethrown.
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable suppressed) {
                                writeError.addSuppressed(suppressed);
                            }
                            throw writeError;
                        }
                        gZIPOutputStream.close();
                    } catch (Throwable error) {
                        // The same pattern one level out: any failure from the inner block still
                        // closes the Base64 stream and keeps the first error.
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    base64OutputStream.close();
                    // Base64 output is ASCII, so decoding the buffer as UTF-8 returns the encoded
                    // text unchanged.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            }
            case 0: {
                // Root check; when nothing is found, installed cloner and patcher apps are counted
                boolean state = false ;
                MainActivity main_activity = (MainActivity) target;

                // One RootBeerCheck serves the package, binary and magisk lookups below.
                RootBeerCheck rexe = new RootBeerCheck(main_activity);
                List list1 = new ArrayList();
                list1.addAll(Arrays.asList(RootBeerConst.knownRootAppsPackages));
                // First test: whether any known root-management package is installed.
                if (rexe.isAnyPackageFromListInstalled(list1)) {
                    state = true;
                } else {
                    List list2 = new ArrayList();
                    list2.addAll(Arrays.asList(RootBeerConst.knownDangerousAppsPackages));
                    // Second test: whether any package from the library's dangerous-apps list is
                    // installed.
                    if (rexe.isAnyPackageFromListInstalled(list2)) {
                        state = true;
                    } else {
                        // Next an su binary is looked up by name, then busybox.
                        if (rexe.checkForBinary("su")) {
                            state = true;
                        } else {
                            if (rexe.checkForBinary("busybox")) {
                                state = true;
                            } else {
                                // Maps property names to the value that counts as a hit. A getprop
                                // line must contain both the name and the bracketed value; for
                                // example "[ro.secure]: [0]" matches because it holds "ro.secure"
                                // and "[0]".
                                Map hashMap = new HashMap();
                                hashMap.put("ro.debuggable", "1");
                                hashMap.put("ro.secure", "0");
                                String[] results = null;
                                try {
                                    InputStream inputStream = Runtime.getRuntime().exec("getprop").getInputStream();
                                    if (inputStream == null) {
                                        results = null;
                                    } else {
                                        // The \\A delimiter makes next() return the whole stream
                                        // as one token. Empty output throws
                                        // NoSuchElementException, which is caught and leaves
                                        // results null.
                                        String propval = new Scanner(inputStream).useDelimiter("\\A").next();
                                        results = propval.split("\n");
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } catch (NoSuchElementException e) {
                                    e.printStackTrace();
                                }
                                // With no output this check is skipped, and state keeps its value.
                                if (results == null) {

                                } else {
                                    // Every line is tested against every key with no early exit,
                                    // so several hits each log a message but leave state the same.
                                    for (String line : results) {
                                        for (Object next : hashMap.keySet()) {
                                            if (line.contains((String) next)) {
                                                String val = "[" + ((String) hashMap.get(next)) + "]";
                                                if (line.contains(val)) {
                                                    StringBuilder sb = new StringBuilder();
                                                    sb.append(next);
                                                    sb.append(" = ");
                                                    sb.append(val);
                                                    sb.append(" detected!");
                                                    QLog.v(sb.toString());
                                                    state = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (state) {

                                } else {
                                    boolean mountRW = false;
                                    String[] lines = null;
                                    try {
                                        // Reads the whole mount table as one token, as the getprop
                                        // read does, then splits it into lines.
                                        InputStream inputStream = Runtime.getRuntime().exec("mount").getInputStream();
                                        if (inputStream == null) {
                                            lines = null;
                                        } else {
                                            String propval = new Scanner(inputStream).useDelimiter("\\A").next();
                                            lines = propval.split("\n");
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } catch (NoSuchElementException e) {
                                        e.printStackTrace();
                                    }
                                    if (lines == null) {

                                    } else {
                                        for (String line : lines) {
                                            // Fields are split on single spaces. Field 1 is read
                                            // as the mount point and field 3 as the
                                            // comma-separated options, so a line with fewer than
                                            // four fields is logged and skipped.
                                            String[] args = line.split(" ");
                                            if (args.length < 4) {
                                                QLog.e("Error formatting mount line: " + line);
                                            } else {
                                                String mountPoint = args[1];
                                                String mountOptions = args[3];
                                                String[] strsToRead = RootBeerConst.pathsThatShouldNotBeWritable;

                                                int i2 = 0;
                                                while (true) {
                                                    // Checks array indexes 0 through 6 of
                                                    // pathsThatShouldNotBeWritable.
                                                    if (i2 >= 7) {
                                                        break;
                                                    }
                                                    String pathToCheck = strsToRead[i2];
                                                    if (mountPoint.equalsIgnoreCase(pathToCheck)) {
                                                        // A path counts only when its options contain a
                                                        // whole rw token. For example, "rw,relatime" hits
                                                        // but "ro,rw_x" does not. The break leaves only the
                                                        // option loop, and the path loop goes on.
                                                        for (String option : mountOptions.split(",")) {
                                                            if (option.equalsIgnoreCase("rw")) {
                                                                StringBuilder sb = new StringBuilder();
                                                                sb.append(pathToCheck);
                                                                sb.append(" path is mounted with rw permissions! ");
                                                                sb.append(line);
                                                                QLog.v(sb.toString());
                                                                mountRW = true;
                                                                break;
                                                            }
                                                        }
                                                    }
                                                    i2++;
                                                }
                                                // mountRW is declared outside the line loop and is
                                                // never reset, so once any line hits, state is set.
                                                if (!mountRW) {

                                                } else {
                                                    state = true;
                                                }
                                            }
                                        }
                                    }
                                    if (state) {

                                    } else {
                                        boolean hasTestKeys = false;
                                        // The null guard covers builds whose tags are absent.
                                        // Otherwise a test-keys tag alone sets state.
                                        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                                            hasTestKeys = true;
                                        }
                                        if (hasTestKeys) {
                                            state = true;
                                        } else {
                                            Process process = null;
                                            try {
                                                // Runs which su. Any first output line counts as
                                                // found, even an empty one, and a failure to launch
                                                // is handled by the catch below.
                                                process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                                                InputStream in = process.getInputStream();
                                                InputStreamReader input_reader = new InputStreamReader(in);
                                                BufferedReader buffer_reader = new BufferedReader(input_reader);
                                                boolean it_is = (buffer_reader.readLine() != null);
                                                // process is nulled after destroy, so the catch
                                                // never destroys it a second time.
                                                process.destroy();
                                                process = null;
                                                if (!it_is) {

                                                } else {
                                                    state = true;
                                                }
                                            } catch (Throwable it) {
                                                if (process != null) {
                                                    process.destroy();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Native su probe, then magisk, only when no earlier check found root
                if (!state) {
                    // The native probe runs only when the library's native code has loaded.
                    // Otherwise a message is logged and this probe is skipped.
                    if (new RootBeerNative().wasNativeLibraryLoaded()) {
                        int returnCode = 0;
                        // Appends "su" to each of the first 14 entries of RootBeerConst.paths,
                        // using each entry as a prefix exactly as stored.
                        String[] pathsnew = new String[14];
                        for (int i4 = 0; i4 < 14; i4++) {
                            pathsnew[i4] = RootBeerConst.paths[i4] + "su";
                        }
                        RootBeerNative rootNative = new RootBeerNative();
                        try {
                            rootNative.setLogDebugMessages(true);
                            // A positive return code means root. If the native method is missing,
                            // the UnsatisfiedLinkError is ignored and returnCode stays 0, which
                            // reads as not rooted.
                            returnCode = rootNative.checkForRoot(pathsnew);
                        } catch (UnsatisfiedLinkError ignored) {
                        }
                        state = returnCode > 0;
                    } else {
                        QLog.e("We could not load the native library to test for root");
                    }

                    // Magisk is checked last, and it is also checked when the native library
                    // failed to load.
                    if (!state && rexe.checkForBinary("magisk")) {
                        state = true;
                    }
                }

                // A root hit adds exactly one finding and skips the app scan. Installed apps are
                // checked only on a device with no root hit.
                if (state) {
                    main_activity.unsafeFindings++;
                } else {
                    PackageManager pm = main_activity.getPackageManager();
                    // GET_META_DATA asks for metadata in each ApplicationInfo. The scan below uses
                    // only each entry's string form and its label.
                    List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
                    int count = 0;
                    for (ApplicationInfo packageInfo : packages) {
                        // myk holds the app's display label. It is used only in the last test of
                        // the condition.
                        String myk = (String) pm.getApplicationLabel(packageInfo);

                        // count moves in step with the loop, so packages.get(count) is the same
                        // entry as packageInfo. Its string form includes the package name. A
                        // substring match against any listed name counts, and so does a label
                        // containing ${appName} literally.
                        if(String.valueOf(packages.get(count)).contains("com.lbe.parallel.intl") || String.valueOf(packages.get(count)).contains("io.va.vxposed") || String.valueOf(packages.get(count)).contains("com.excelliance.multiaccounts") || String.valueOf(packages.get(count)).contains("appoquinn.multiple.account.multispace.dualapp.parellelapp")  || String.valueOf(packages.get(count)).contains("com.Multiple.space") || String.valueOf(packages.get(count)).contains("com.xiangyou.multispace") || String.valueOf(packages.get(count)).contains("com.app.hider.master.pro") || String.valueOf(packages.get(count)).contains("com.ppn.appclone") || String.valueOf(packages.get(count)).contains("app.cloner.clone.parallel.multiple.account") || String.valueOf(packages.get(count)).contains("com.polestar.superclone") || String.valueOf(packages.get(count)).contains("cloner.parallel.space.multiple.accounts.twoface") || String.valueOf(packages.get(count)).contains("cloner.parallel.space.multiple.accounts.twoface") || String.valueOf(packages.get(count)).contains("romantic.love.multiaccount.parallelapp.parrallelspace.mochat.dualspace") || String.valueOf(packages.get(count)).contains("com.towspace.dualsmart") || String.valueOf(packages.get(count)).contains("com.karaminfo.multiaccount.dualspace.parrallelspace.mochat.parallelapp") ||String.valueOf(packages.get(count)).contains("com.fotolable.multiaccount.dualspace.parrallelspace.mochat.parallelapp") || String.valueOf(packages.get(count)).contains("com.ludashi.superboost") || String.valueOf(packages.get(count)).contains("facenger.parallelspace.cloneapp.multipleaccounts") || String.valueOf(packages.get(count)).contains("com.parallelspace.multipleaccounts.appclone") || String.valueOf(packages.get(count)).contains("com.in.parallel.accounts") || String.valueOf(packages.get(count)).contains("com.lenovo.anyshare.cloneit") || String.valueOf(packages.get(count)).contains("com.nox.mopen.app") || String.valueOf(packages.get(count)).contains("com.yy.multi") || String.valueOf(packages.get(count)).contains("com.trendmicro.tmas") || String.valueOf(packages.get(count)).contains("com.towspace.dualsmart") || String.valueOf(packages.get(count)).contains("app.cloner.clone.parallel.multiple.account") || String.valueOf(packages.get(count)).contains("com.polestar.superclone") || String.valueOf(packages.get(count)).contains("lbe.parallel.intl.excelliance.multiaccount") || String.valueOf(packages.get(count)).contains("com.excelliance.multiaccounts.b64") || String.valueOf(packages.get(count)).contains("com.excelliance.multiaccounts") || String.valueOf(packages.get(count)).contains("com.cb.cloner.multiple.parallel") || String.valueOf(packages.get(count)).contains("com.lenovo.anyshare.cloneit") || String.valueOf(packages.get(count)).contains("com.jumobile.multiapp") || String.valueOf(packages.get(count)).contains("com.excean.parallelspace") || String.valueOf(packages.get(count)).contains("com.jumobile.smartapp") || String.valueOf(packages.get(count)).contains("com.polestar.domultiple") || String.valueOf(packages.get(count)).contains("com.excelliance.multiaccount") || String.valueOf(packages.get(count)).contains("multiple.multiple.parallel.accounts.cloner.mochat") || String.valueOf(packages.get(count)).contains("jp.clonespace.plum") || String.valueOf(packages.get(count)).contains("com.ludashi.dualspace") || String.valueOf(packages.get(count)).contains("adv.qwertyuiop.asdfghjkl") || String.valueOf(packages.get(count)).contains("catch_.me_.if_.you_.can_") || String.valueOf(packages.get(count)).contains("com.parallel.space.lite") || String.valueOf(packages.get(count)).contains("multiaccount") || String.valueOf(packages.get(count)).contains("multiple.account") || String.valueOf(packages.get(count)).contains("account.multiple") || String.valueOf(packages.get(count)).contains("multispace") || String.valueOf(packages.get(count)).contains("spacemultiple") || String.valueOf(packages.get(count)).contains("app.hider") || String.valueOf(packages.get(count)).contains("hider.app") || String.valueOf(packages.get(count)).contains("appclone") || String.valueOf(packages.get(count)).contains("cloneapp") || String.valueOf(packages.get(count)).contains("app.clone") || String.valueOf(packages.get(count)).contains("clone.app") || String.valueOf(packages.get(count)).contains("twoface") || String.valueOf(packages.get(count)).contains("2face") || String.valueOf(packages.get(count)).contains("parallel") || String.valueOf(packages.get(count)).contains("parallel.space") || String.valueOf(packages.get(count)).contains("space.parallel") || String.valueOf(packages.get(count)).contains("mopen") || String.valueOf(packages.get(count)).contains("cloneit") || String.valueOf(packages.get(count)).contains("cloner") || String.valueOf(packages.get(count)).contains("multiple.parallel") || String.valueOf(packages.get(count)).contains("parallel.multiple") || String.valueOf(packages.get(count)).contains("multiple") || String.valueOf(packages.get(count)).contains("dualspace") || String.valueOf(packages.get(count)).contains("2space") || String.valueOf(packages.get(count)).contains("dual.space") || String.valueOf(packages.get(count)).contains("space.dual") || String.valueOf(packages.get(count)).contains("multispace") || String.valueOf(packages.get(count)).contains("spacemulti") || String.valueOf(packages.get(count)).contains("parallelspace") || String.valueOf(packages.get(count)).contains("spaceparallel") || String.valueOf(packages.get(count)).contains("towspace") || String.valueOf(packages.get(count)).contains("excelliance") || String.valueOf(packages.get(count)).contains("ludashi") || String.valueOf(packages.get(count)).contains("io.va") || String.valueOf(packages.get(count)).contains("vxposed") || String.valueOf(packages.get(count)).contains("net.sweetapps.pacth") || String.valueOf(packages.get(count)).contains("sweetapps")|| String.valueOf(packages.get(count)).contains("luckypatcher")|| String.valueOf(packages.get(count)).contains("sbtools")|| myk.toString().contains("${appName}")){
                            // Each matching app adds one, so two matching apps installed raise
                            // unsafeFindings by two. Broad substrings such as "multiple" or
                            // "parallel" match any package name that contains them.
                            main_activity.unsafeFindings++;

                        }else{

                        }
                        count = count+1;
                    }
                }

                // This is a fixed status text. ConfigCallback discards the Future from its submit,
                // so the result reaches the activity only through unsafeFindings.
                return "Görev 2 tamamlandı";
            }
        }
    }

    /**
     * Stores the target and mode unchanged; call() does the casting.
     */
    public CheckTask(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }
}
