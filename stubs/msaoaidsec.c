/* Stand-in for the MSA OAID SDK's native library libmsaoaidsec: empty, built by the build with gcc
 * so that MyApplication's System.loadLibrary("msaoaidsec") finds a library, as on a device. */
