// Stand-in for com.iflytek.cloud.SpeechError (iFlytek speech SDK, not served by the registry): the stand-in
// synthesizer never fails, so none is made.
package com.iflytek.cloud;

public class SpeechError extends Exception {
}
