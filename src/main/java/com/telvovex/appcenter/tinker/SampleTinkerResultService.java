package com.telvovex.appcenter.tinker;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;

/**
 * Receives the result of a Tinker patch (the self-update's type 2) once the patch process is
 * done; Tinker's default handling keeps the patch and removes the downloaded file.
 */
public class SampleTinkerResultService extends DefaultTinkerResultService {
}
