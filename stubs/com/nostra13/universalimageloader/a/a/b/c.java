// Stand-in for Universal Image Loader's disk cache file-name generator under the name the app
// calls: the real MD5 generator.
package com.nostra13.universalimageloader.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
