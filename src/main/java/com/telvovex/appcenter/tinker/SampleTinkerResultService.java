package com.telvovex.appcenter.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * The service Tinker reports a patch result to (declared in the manifest); it keeps Tinker's
 * default handling of the result.
 */
public class SampleTinkerResultService extends DefaultTinkerResultService {
}
