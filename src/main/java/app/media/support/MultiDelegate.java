/*
 * Adapts one held object to many callback and helper interfaces. Each constructor stores a
 * delegate and a mode number, and each method casts that delegate to the type it needs and
 * forwards the call. A method whose cast does not match the stored delegate fails with
 * ClassCastException. Some methods branch on mode to choose between two delegate types: mode 12
 * picks AudioRenderer over LegacyAudioRenderer, and mode 13 picks ProgressivePeriod over
 * ChunkStream. The loader methods treat the delegate as a SequenceLoader[] and combine their
 * children's positions, with Long.MIN_VALUE meaning none. Nothing is synchronized, and mode is
 * public and non-final, so it can change after construction while delegate cannot.
 */
package app.media.support;

import android.app.Activity;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import attributes.ModernBuilder;

import audio.AudioRenderer;
import audio.PositionTask;
import audio.SinkErrorTask;
import audio.SkipSilenceTask;
import audio.UnderrunTask;

import base.Preconditions;
import base.ProgressCallbacks;

import bindings.Factory;

import capabilities.Capabilities;

import chunked.ChunkStream;

import collections.Container;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import common.MetadataEntries;
import common.MimeTypeUtil;
import common.TrackFormat;

import connection.ConnectionStatus;

import core.BuilderApi29;
import core.BuilderApi30;
import core.BuilderLegacy;
import core.FramePredicate;

import errors.LoaderException;

import events.EventDispatcher;

import extractor.PeekableInput;

import fonts.FontEntry;
import fonts.StyleExtractor;

import fragment.FragmentHost;
import fragment.FragmentRegistry;
import fragment.HostedFragment;
import fragment.PendingResultInfo;

import functions.ValueCallback;

import hosts.HostAccess;

import images.DecoderFactory;

import install.DiagnosticsCallback;

import intrinsics.NullChecks;

import java.io.EOFException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import legacy.LegacyAudioRenderer;
import legacy.SinkErrorNotifier;

import media.ByteArrayReader;
import media.MediaLog;
import media.Platform;

import menu.MenuCallback;
import menu.MenuModel;
import menu.SubMenuModel;

import metadata.TagDecoder;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

import period.SampleWrapper;
import period.SourcePeriod;

import playback.WakeupHandle;

import player.Player;
import player.WakeupListener;

import pool.ObjectPool;

import priority.Priority;

import progressive.ProgressivePeriod;

import providers.Provider;

import reflect.ClassReference;

import reflection.BoundaryReflection;

import result.MultiHolder;
import result.ResultCallback;
import result.ResultData;

import results.TokenResult;

import scheduling.ScheduleConfig;
import scheduling.ScheduleFlag;

import shared.ActionPresenter;
import shared.ConfigBuilder;
import shared.EventHolder;
import shared.QueryWrapper;

import sink.SinkListener;

import source.LoaderCallback;
import source.SequenceLoader;
import source.TrackGroupEntry;
import source.TrackGroupList;

import store.FragmentLookup;

import time.Clock;

import tokens.TokenEntry;
import tokens.TokenSource;
import tokens.TokenStore;

import upstream.ErrorThrower;

import util.Logger;

import webview.ProviderFactory;

import window.ConsumerHandler;
import window.ListenerSubscription;

/**
 * Whether a given instance can serve one of these interfaces depends only on what its constructor
 * stored in delegate.
 */
public final class MultiDelegate implements MenuCallback, QueryWrapper, ProviderFactory, StyleExtractor, ResultCallback, ErrorThrower, SinkListener, DecoderFactory, DiagnosticsCallback, HostAccess, Factory, SequenceLoader, ProgressCallbacks, LoaderCallback, com.google.android.gms.common.internal.ConnectionReportCallbacks, com.google.android.gms.common.internal.b_2, Continuation {
  /**
   * The single wrapped object. Most methods cast it without checking, so its runtime type must
   * match the method being called.
   */
  public final Object delegate;
  /**
   * Chooses how delegate is built in the int constructor, and which cast path the audio and loader
   * callbacks take. Values the code does not test go to the default branch.
   */
  public int mode;
  
  /**
   * Uses mode 14 with a fresh ObjectPool built with argument 5.
   */
  public MultiDelegate() {
    this.mode = 14;
    this.delegate = new ObjectPool(5);
  }
  
  /**
   * Builds its own delegate from the mode. 11 picks ModernBuilder on API 26 and up, else
   * MultiHolder. 15, 16 and 17 pick FramePredicate, Container and ByteArrayReader. Any other value
   * picks a builder by SDK level: SDK 30 gives BuilderApi30, 29 gives BuilderApi29 and 28 gives
   * BuilderLegacy.
   */
  public MultiDelegate(int paramInt) {
    this.mode = paramInt;
    // Mode 11 is tested outside the switch and reaches the final assignment. Every switch case
    // returns, so the final field is assigned exactly once on every path.
    if (paramInt != 11) {
      switch (paramInt) {
        case 15:
          this.delegate = new FramePredicate(12);
          return;
        case 16:
          this.delegate = new Container(0);
          return;
        case 17:
          this.delegate = new ByteArrayReader(10);
          return;
        default: {
          int i = Build.VERSION.SDK_INT;
          this.delegate = (i >= 30) ? new BuilderApi30() : ((i >= 29) ? new BuilderApi29() : new BuilderLegacy());
          return;
        }
      } 
    } 
    this.delegate = (Build.VERSION.SDK_INT >= 26) ? new ModernBuilder(10) : new MultiHolder(10);
  }
  
  /**
   * Wraps a period in mode 26, the form that buildTrackGroups and onSourceInfoRefreshed expect.
   */
  public MultiDelegate(SourcePeriod paramPeriod) {
    this(paramPeriod, 26);
  }
  
  /**
   * Mode 20 holds a class loader, which registerWindowLayoutListener and loadConsumerClass use to
   * resolve and proxy the Consumer interface.
   */
  public MultiDelegate(ClassLoader paramClassLoader) {
    this.mode = 20;
    this.delegate = paramClassLoader;
  }
  
  /**
   * Stores any object under any mode with no check, so the caller must pair them so that later
   * casts succeed. A SequenceLoader[] passed here backs isLoading, seekToUs, drainUntil and the
   * position methods.
   */
  public MultiDelegate(Object paramObject, int paramInt) {
    this.mode = paramInt;
    this.delegate = paramObject;
  }
  
  /**
   * Sets big-endian order on the caller's buffer itself. readUnsignedInt then reads the most
   * significant byte first, and the buffer stays big-endian for any other holder too.
   */
  public MultiDelegate(ByteBuffer paramByteBuffer) {
    this.mode = 8;
    this.delegate = paramByteBuffer;
    paramByteBuffer.order(ByteOrder.BIG_ENDIAN);
  }
  
  public MultiDelegate(Context paramContext, Uri paramUri) {
    this.mode = 4;
    // acquireUnstableContentProviderClient returns null when no provider matches the URI, which is
    // why close and queryFontProvider test delegate for null.
    this.delegate = paramContext.getContentResolver().acquireUnstableContentProviderClient(paramUri);
  }
  
  /**
   * Mode 22 sends the audio callbacks down their default, LegacyAudioRenderer branch.
   */
  public MultiDelegate(LegacyAudioRenderer paramRenderer) {
    this(paramRenderer, 22);
  }
  
  /**
   * Mode 12 sends the audio callbacks down their AudioRenderer branch.
   */
  public MultiDelegate(AudioRenderer paramRenderer) {
    this(paramRenderer, 12);
  }
  
  /**
   * Creates a dynamic proxy that implements Consumer, loaded from the delegate class loader, and
   * routes its calls to a ConsumerHandler built from the class reference and callback. It then
   * calls addWindowLayoutInfoListener(Activity, Consumer) on obj by reflection. The returned
   * subscription keeps removeWindowLayoutInfoListener, obj and the same proxy, so that exact
   * instance can be unregistered later.
   */
  public final ListenerSubscription registerWindowLayoutListener(Object paramObject, ClassReference paramClassReference, Activity paramActivity, ValueCallback paramCallback) {
    try {
      NullChecks.checkNotNullParameter(paramObject, "obj");
      NullChecks.checkNotNullParameter(paramActivity, "activity");
      ConsumerHandler consumerHandler = new ConsumerHandler(paramClassReference, paramCallback);
      Object object = Proxy.newProxyInstance((ClassLoader)this.delegate, new Class[] { loadConsumerClass() }, consumerHandler);
      NullChecks.checkNotNullExpressionValue(object, "newProxyInstance(loader,\u2026onsumerClass()), handler)");
      Class<?> objectClass = paramObject.getClass();
      Class<?> consumerClass = loadConsumerClass();
      // getMethod matches parameter types by Class identity, so the Consumer class from the
      // delegate loader must be the one obj's method declares.
      objectClass.getMethod("addWindowLayoutInfoListener", new Class[] { Activity.class, consumerClass }).invoke(paramObject, new Object[] { paramActivity, object });
      Method method = paramObject.getClass().getMethod("removeWindowLayoutInfoListener", new Class[] { loadConsumerClass() });
      return new ListenerSubscription(method, paramObject, object);
    } catch (Throwable throwable) {
      // Any failure, checked or not, propagates as the same throwable instead of being wrapped.
      throw rethrow(throwable);
    } 
  }
  
  /**
   * Requires a FragmentHost delegate.
   */
  public final FragmentRegistry getFragmentManager() {
    return ((FragmentHost)this.delegate).fragmentManager;
  }
  
  public final void executePendingTransactions() {
    ((FragmentHost)this.delegate).fragmentManager.executePendingTransactions();
  }
  
  /**
   * Mode 12 logs through MediaLog and posts a SinkErrorTask to the AudioRenderer's handler. Every
   * other mode logs through Logger and posts a SinkErrorNotifier to the LegacyAudioRenderer's
   * handler. On both paths nothing is posted when no handler is set, so the error is only logged.
   */
  public final void onAudioSinkError(Exception paramException) {
    switch (this.mode) {
      default:
        Logger.error("MediaCodecAudioRenderer", "Audio sink error", paramException);
        EventDispatcher eventDispatcher = ((LegacyAudioRenderer)this.delegate).eventDispatcher;
        Handler handler = eventDispatcher.target;
        if (handler != null)
          handler.post(new SinkErrorNotifier(eventDispatcher, paramException, 1)); 
        return;
      case 12:
        break;
    } 
    MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", paramException);
    EventHolder eventHolder = ((AudioRenderer)this.delegate).eventDispatcher;
    Handler targetHandler = eventHolder.target;
    if (targetHandler != null)
      targetHandler.post(new SinkErrorTask(eventHolder, paramException, 1)); 
  }
  
  /**
   * Both paths do nothing when the renderer has no wakeup listener. The legacy path sends
   * MSG_WAKEUP to the player's handler, while mode 12 calls onWakeup on the listener.
   */
  public final void onWakeupRequested() {
    switch (this.mode) {
      default:
        WakeupHandle wakeupHandle = ((LegacyAudioRenderer)this.delegate).wakeupListener;
        if (wakeupHandle != null)
          wakeupHandle.player.handler.sendEmptyMessage(Player.MSG_WAKEUP); 
        return;
      case 12:
        break;
    } 
    WakeupListener wakeupListener = ((AudioRenderer)this.delegate).wakeupListener;
    if (wakeupListener != null)
      wakeupListener.onWakeup(); 
  }
  
  /**
   * Only sets the player's sleepRequested flag, through the WakeupHandle on the legacy path and
   * through the WakeupListener's player in mode 12. No message is sent.
   */
  public final void onSleepRequested() {
    switch (this.mode) {
      default:
        WakeupHandle wakeupHandle = ((LegacyAudioRenderer)this.delegate).wakeupListener;
        if (wakeupHandle != null)
          wakeupHandle.player.sleepRequested = true; 
        return;
      case 12:
        break;
    } 
    WakeupListener wakeupListener = ((AudioRenderer)this.delegate).wakeupListener;
    if (wakeupListener != null)
      wakeupListener.player.sleepRequested = true; 
  }
  
  /**
   * The position is posted, so listeners receive it later on the handler's thread. The second
   * PositionTask argument is 1 for the legacy dispatcher and 0 in mode 12.
   */
  public final void postPosition(long paramLong) {
    switch (this.mode) {
      default:
        EventDispatcher eventDispatcher = ((LegacyAudioRenderer)this.delegate).eventDispatcher;
        Handler targetHandler = eventDispatcher.target;
        if (targetHandler != null)
          targetHandler.post(new PositionTask(eventDispatcher, 1, paramLong)); 
        return;
      case 12:
        break;
    } 
    EventHolder eventHolder = ((AudioRenderer)this.delegate).eventDispatcher;
    Handler handler = eventHolder.target;
    if (handler != null)
      handler.post(new PositionTask(eventHolder, 0, paramLong)); 
  }
  
  /**
   * Each call decrements pendingPrepareCount and continues only once it is no longer positive;
   * with a count of 3, the first two calls return early. It then sizes and fills one array with
   * every wrapper's track groups, stores it as the period's trackGroups and reports onPrepared.
   */
  public final void buildTrackGroups() {
    SourcePeriod sourcePeriod = (SourcePeriod)this.delegate;
    if (--sourcePeriod.pendingPrepareCount > 0)
      return; 
    SampleWrapper[] wrappers = sourcePeriod.wrappers;
    int i = 0;
    // The first pass only sizes the combined array: wrappers with 2 and 3 groups give 5.
    for (SampleWrapper wrapper : wrappers) {
      wrapper.assertPrepared();
      i += wrapper.trackGroups.length;
    } 
    TrackGroupEntry[] trackGroups = new TrackGroupEntry[i];
    SampleWrapper[] allWrappers = ((SourcePeriod)this.delegate).wrappers;
    int j = 0;
    // The second pass fills the array. j runs across all wrappers while k restarts for each one,
    // so groups stay in wrapper order: slots 0-1 from the first wrapper, 2-4 from the second.
    for (SampleWrapper wrapper : allWrappers) {
      wrapper.assertPrepared();
      int length = wrapper.trackGroups.length;
      int k = 0;
      while (k < length) {
        wrapper.assertPrepared();
        trackGroups[j] = wrapper.trackGroups.get(k);
        k++;
        j++;
      } 
    } 
    ((SourcePeriod)this.delegate).trackGroups = new TrackGroupList(trackGroups);
    SourcePeriod preparedPeriod = (SourcePeriod)this.delegate;
    // Notifies only after trackGroups is assigned, so the callback can read it.
    preparedPeriod.callback.onPrepared(preparedPeriod);
  }
  
  /**
   * Skip-silence changes are posted rather than delivered inline. The SkipSilenceTask's first
   * argument is 1 on the legacy path and 0 in mode 12.
   */
  public final void onSkipSilenceEnabledChanged(boolean paramBoolean) {
    switch (this.mode) {
      default:
        EventDispatcher eventDispatcher = ((LegacyAudioRenderer)this.delegate).eventDispatcher;
        Handler targetHandler = eventDispatcher.target;
        if (targetHandler != null)
          targetHandler.post(new SkipSilenceTask(1, eventDispatcher, paramBoolean)); 
        return;
      case 12:
        break;
    } 
    EventHolder eventHolder = ((AudioRenderer)this.delegate).eventDispatcher;
    Handler handler = eventHolder.target;
    if (handler != null)
      handler.post(new SkipSilenceTask(0, eventHolder, paramBoolean)); 
  }
  
  /**
   * Forwards all three underrun figures unchanged. No task is posted when the dispatcher has no
   * target handler.
   */
  public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    switch (this.mode) {
      default:
        EventDispatcher eventDispatcher = ((LegacyAudioRenderer)this.delegate).eventDispatcher;
        Handler targetHandler = eventDispatcher.target;
        if (targetHandler != null)
          targetHandler.post(new UnderrunTask(eventDispatcher, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 2)); 
        return;
      case 12:
        break;
    } 
    EventHolder eventHolder = ((AudioRenderer)this.delegate).eventDispatcher;
    Handler handler = eventHolder.target;
    if (handler != null)
      handler.post(new UnderrunTask(eventHolder, bufferSize, bufferSizeMs, elapsedSinceLastFeedMs, 0)); 
  }
  
  /**
   * Scans back-to-back tags at the start of the input by peeking only. Each round peeks a 10-byte
   * header into the delegate ByteArrayReader and stops at end of input or at a header without the
   * tag marker. Only the first tag is decoded; later ones are stepped over. Returns null when the
   * input does not start with a tag.
   */
  public final MetadataEntries readId3Metadata(PeekableInput paramInput, FramePredicate paramPredicate) {
    int i = 0;
    MetadataEntries metadata = null;
    while (true) {
      try {
        // Lets the EOFException handler compile; the peek below may throw it.
        if (false)
          throw (EOFException)null; 
        // The delegate's data array must hold at least 10 bytes.
        paramInput.peekFully(((ByteArrayReader)this.delegate).data, 0, 10);
      } catch (EOFException eOFException) {
        // Running out of input ends the scan normally instead of failing.
        break;
      } 
      ((ByteArrayReader)this.delegate).setPosition(0);
      // 4801587 is the "ID3" tag.
      if (((ByteArrayReader)this.delegate).readUnsignedInt24() != 4801587)
        break; 
      ((ByteArrayReader)this.delegate).skipBytes(3);
      // The size field is sync-safe, with 7 bits per byte. Bytes 00 00 02 01 give 2*128+1 = 257,
      // so the whole tag spans 257+10 = 267 bytes including its header.
      int j = ((ByteArrayReader)this.delegate).readSynchSafeInt();
      int k = j + 10;
      // Decoding reuses the header already peeked by copying it into the tag buffer, then peeks
      // only the remaining body bytes.
      if (metadata == null) {
        byte[] arrayOfByte = new byte[k];
        System.arraycopy(((ByteArrayReader)this.delegate).data, 0, arrayOfByte, 0, 10);
        paramInput.peekFully(arrayOfByte, 10, j);
        TagDecoder tagDecoder = new TagDecoder(paramPredicate);
        metadata = tagDecoder.decode(arrayOfByte, k);
      } else {
        // Later tags are stepped over without decoding, but their length still counts toward i.
        paramInput.advancePeekPosition(j);
      } 
      // i adds up the full length of every tag seen, header included.
      i += k;
    } 
    // Resetting and then advancing by i leaves the peek position just after the tags. This drops
    // the extra 10-byte header peek that ended the loop.
    paramInput.resetPeekPosition();
    paramInput.advancePeekPosition(i);
    return metadata;
  }
  
  /**
   * Masks the signed int into a long, so bytes FF FF FF FF read as 4294967295 instead of -1. The
   * buffer position moves on by 4.
   */
  public final long readUnsignedInt() {
    return (((ByteBuffer)this.delegate).getInt()) & 0xFFFFFFFFL;
  }
  
  /**
   * Moves the position without reading. Buffer.position throws IllegalArgumentException if the
   * result is negative or past the limit.
   */
  public final void skipBytes(int paramInt) {
    ((Buffer)this.delegate).position(((ByteBuffer)this.delegate).position() + paramInt);
  }
  
  /**
   * Only image formats get a nonzero capability; a missing or non-image MIME type gets all-zero
   * arguments. JPEG, WebP, BMP and PNG get first argument 4 at any SDK level. HEIC and HEIF get 4
   * from SDK 26 and AVIF from SDK 34. Other image types, and these three below their levels, get
   * 1.
   */
  public final int getFormatSupport(TrackFormat paramFormat) {
    String str = paramFormat.sampleMimeType;
    if (str == null || !MimeTypeUtil.isImage(str))
      return Capabilities.create(0, 0, 0, 0); 
    str = paramFormat.sampleMimeType;
    str.getClass();
    int i = -1;
    switch (str) {
      case "image/avif":
        i = 0;
        break;
      case "image/heic":
        i = 1;
        break;
      case "image/heif":
        i = 2;
        break;
      case "image/jpeg":
        i = 3;
        break;
      case "image/webp":
        i = 4;
        break;
      case "image/bmp":
        i = 5;
        break;
      case "image/png":
        i = 6;
        break;
      default:
        break;
    } 
    int sdkInt = Platform.SDK_INT;
    switch (i) {
      default:
        return Capabilities.create(1, 0, 0, 0);
      case 3:
      case 4:
      case 5:
      case 6:
        return Capabilities.create(4, 0, 0, 0);
      case 1:
      case 2:
        // Below SDK 26 this case falls through to the AVIF check. That check also fails because 34
        // is above 26, so the result is 1.
        if (sdkInt >= 26)
          return Capabilities.create(4, 0, 0, 0); 
      case 0:
        break;
    } 
    // Reached only for AVIF, and for HEIC or HEIF below SDK 26.
    if (sdkInt >= 34)
      return Capabilities.create(4, 0, 0, 0); 
    return Capabilities.create(1, 0, 0, 0);
  }
  
  /**
   * Resolves Consumer by name through the delegate loader, so the proxy interface and the
   * getMethod parameter types all come from that loader. Throws ClassNotFoundException if the
   * loader cannot find it.
   */
  public final Class loadConsumerClass() throws ClassNotFoundException {
    Class<?> clazz = ((ClassLoader)this.delegate).loadClass("java.util.function.Consumer");
    NullChecks.checkNotNullExpressionValue(clazz, "loader.loadClass(\"java.util.function.Consumer\")");
    return clazz;
  }
  
  /**
   * Throws any loader error first, then any stored fatal error. Mode 13 reads both from a
   * ProgressivePeriod and every other mode from a ChunkStream. The inner switches test the same
   * mode again, so in each branch only the matching cast runs.
   */
  @Override
  public final void throwPendingErrors() {
    try {
      int i = this.mode;
      switch (i) {
        default:
          ((ChunkStream)this.delegate).loader.maybeThrowError();
          switch (i) {
            default: {
              LoaderException loaderException = ((ChunkStream)this.delegate).fatalError;
              if (loaderException != null)
                throw loaderException; 
              break;
            }
            case 13: {
              LoaderException loaderException = ((ProgressivePeriod)this.delegate).fatalError;
              if (loaderException != null)
                throw loaderException; 
              break;
            }
          } 
          return;
        case 13:
          break;
      } 
      ((ProgressivePeriod)this.delegate).loader.maybeThrowError();
      switch (i) {
        default: {
          LoaderException loaderException = ((ChunkStream)this.delegate).fatalError;
          if (loaderException != null)
            throw loaderException; 
          break;
        }
        case 13: {
          LoaderException loaderException = ((ProgressivePeriod)this.delegate).fatalError;
          if (loaderException != null)
            throw loaderException; 
          break;
        }
      } 
    } catch (Throwable throwable) {
      // Whatever maybeThrowError or the stored error throws propagates unwrapped through rethrow.
      throw rethrow(throwable);
    } 
  }
  
  /**
   * True as soon as any child loader is loading; false for an empty array.
   */
  @Override
  public final boolean isLoading() {
    SequenceLoader[] loaders = (SequenceLoader[])this.delegate;
    int i = loaders.length;
    for (int index = 0; index < i; index++) {
      if (loaders[index].isLoading())
        return true; 
    } 
    return false;
  }
  
  /**
   * Closing a submenu also closes its root menu with argument false. The original menu is then
   * forwarded to the presenter's callback if one is set.
   */
  @Override
  public final void onCloseMenu(MenuModel paramMenu, boolean paramBoolean) {
    if (paramMenu instanceof SubMenuModel)
      paramMenu.getRootMenu().close(false); 
    MenuCallback callback = ((ActionPresenter)this.delegate).callback;
    if (callback != null)
      callback.onCloseMenu(paramMenu, paramBoolean); 
  }
  
  /**
   * Releases the provider client. The null check covers a URI for which no provider was found.
   */
  @Override
  public final void close() {
    if (this.delegate != null)
      ((ContentProviderClient)this.delegate).release(); 
  }
  
  @Override
  public final String[] getSupportedFeatures() {
    return ((WebViewProviderFactoryBoundaryInterface)this.delegate).getSupportedFeatures();
  }
  
  /**
   * Takes the minimum next-load position over the children and ignores those that return
   * Long.MIN_VALUE, so 5000, MIN_VALUE and 2000 give 2000. If every child returns MIN_VALUE, or
   * there are none, the MAX_VALUE start value is turned back into MIN_VALUE.
   */
  @Override
  public final long getNextLoadPositionUs() {
    SequenceLoader[] loaders = (SequenceLoader[])this.delegate;
    long l = Long.MAX_VALUE;
    int i = loaders.length;
    for (int index = 0; index < i; index++) {
      long position = loaders[index].getNextLoadPositionUs();
      if (position != Long.MIN_VALUE)
        l = Math.min(l, position); 
    } 
    if (l == Long.MAX_VALUE)
      l = Long.MIN_VALUE; 
    return l;
  }
  
  /**
   * Takes the most recent launch record from the end of launchedFragments and delivers the result
   * to the fragment found by its who key. When no record is pending, or the fragment cannot be
   * found, it only logs a warning.
   */
  @Override
  public final void onActivityResult(Object paramObject) {
    StringBuilder stringBuilder;
    ResultData resultData = (ResultData)paramObject;
    // The record is removed even when delivery then fails, so it does not stay in the queue.
    PendingResultInfo pendingInfo = ((FragmentRegistry)this.delegate).launchedFragments.pollLast();
    if (pendingInfo == null) {
      stringBuilder = new StringBuilder("No Activities were started for result for ");
      stringBuilder.append(this);
    } else {
      FragmentLookup fragmentLookup = ((FragmentRegistry)this.delegate).fragmentStore;
      String str = pendingInfo.who;
      HostedFragment hostedFragment = fragmentLookup.findFragmentByWho(str);
      if (hostedFragment == null) {
        stringBuilder = new StringBuilder("Activity result delivered for unknown Fragment ");
        stringBuilder.append(str);
      } else {
        hostedFragment.onActivityResult(pendingInfo.requestCode, resultData.resultCode, resultData.data);
        return;
      } 
    } 
    Log.w("FragmentManager", stringBuilder.toString());
  }
  
  /**
   * Builds a schedule config from the provided clock. DEFAULT gets delta 30000 and HIGHEST gets
   * 1000, both with empty flags. VERY_LOW gets 86400000 and requires DEVICE_IDLE. All three have
   * max allowed delay 86400000. The config is returned only when the clock is non-null and the map
   * holds at least as many keys as Priority has values.
   */
  @Override
  public final Object get() {
    Clock clock = (Clock)((Provider)this.delegate).get();
    HashMap<Object, Object> hashMap = new HashMap<>();
    Priority priority = Priority.DEFAULT;
    ConfigBuilder configBuilder = new ConfigBuilder(11);
    Set set1 = Collections.emptySet();
    if (set1 != null) {
      configBuilder.flags = set1;
      configBuilder.delta = 30000L;
      configBuilder.maxAllowedDelay = 86400000L;
      hashMap.put(priority, configBuilder.build());
      priority = Priority.HIGHEST;
      configBuilder = new ConfigBuilder(11);
      set1 = Collections.emptySet();
      if (set1 != null) {
        configBuilder.flags = set1;
        configBuilder.delta = 1000L;
        configBuilder.maxAllowedDelay = 86400000L;
        hashMap.put(priority, configBuilder.build());
        priority = Priority.VERY_LOW;
        configBuilder = new ConfigBuilder(11);
        set1 = Collections.emptySet();
          if (set1 != null) {
          configBuilder.flags = set1;
          configBuilder.delta = 86400000L;
          configBuilder.maxAllowedDelay = 86400000L;
          // VERY_LOW swaps its empty flags for an unmodifiable set holding only DEVICE_IDLE.
          set1 = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(ScheduleFlag.DEVICE_IDLE)));
          if (set1 != null) {
            configBuilder.flags = set1;
            hashMap.put(priority, configBuilder.build());
            if (clock != null) {
              // Three keys are put, so this passes only while Priority has at most three values;
              // otherwise IllegalStateException is thrown.
              if (hashMap.keySet().size() >= (Priority.values()).length) {
                return new ScheduleConfig(clock, hashMap);
              } 
              throw new IllegalStateException("Not all priorities have been configured");
            } 
            throw new NullPointerException("missing required property: clock");
          } 
          throw new NullPointerException("Null flags");
        } 
        throw new NullPointerException("Null flags");
      } 
      throw new NullPointerException("Null flags");
    } 
    throw new NullPointerException("Null flags");
  }
  
  /**
   * The provider's raw statics object is adapted to the boundary interface by BoundaryReflection
   * before it is returned.
   */
  @Override
  public final StaticsBoundaryInterface getStatics() {
    return BoundaryReflection.castToSuppLibClass(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getStatics());
  }
  
  @Override
  public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
    return BoundaryReflection.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface)this.delegate).getWebkitToCompatConverter());
  }
  
  /**
   * Uses the same minimum rule as getNextLoadPositionUs, applied to buffered positions: the
   * earliest child decides, and MIN_VALUE means none.
   */
  @Override
  public final long getBufferedPositionUs() {
    SequenceLoader[] loaders = (SequenceLoader[])this.delegate;
    long l = Long.MAX_VALUE;
    int i = loaders.length;
    for (int index = 0; index < i; index++) {
      long position = loaders[index].getBufferedPositionUs();
      if (position != Long.MIN_VALUE)
        l = Math.min(l, position); 
    } 
    if (l == Long.MAX_VALUE)
      l = Long.MIN_VALUE; 
    return l;
  }
  
  /**
   * Passes the period itself to the callback; the child loader argument is ignored.
   */
  @Override
  public final void onSourceInfoRefreshed(SequenceLoader paramLoader) {
    SourcePeriod sourcePeriod = (SourcePeriod)this.delegate;
    sourcePeriod.callback.onSourceInfoRefreshed(sourcePeriod);
  }
  
  /**
   * Seeks every child to the same position, in array order.
   */
  @Override
  public final void seekToUs(long paramLong) {
    SequenceLoader[] loaders = (SequenceLoader[])this.delegate;
    int i = loaders.length;
    for (int index = 0; index < i; index++)
      loaders[index].seekToUs(paramLong); 
  }
  
  /**
   * Queries with the fixed selection "query = ?" and the caller's arguments. Returns null both
   * when no provider client exists and when the remote call fails, so callers must handle null.
   */
  @Override
  public final Cursor queryFontProvider(Uri uri, String[] projection, String[] selectionArgs) {
    if (this.delegate == null)
      return null; 
    try {
      return ((ContentProviderClient)this.delegate).query(uri, projection, "query = ?", selectionArgs, null, null);
    } catch (RemoteException remoteException) {
      Log.w("FontsProvider", "Unable to query the content provider", remoteException);
      return null;
    } 
  }
  
  /**
   * Returns false without forwarding when the selected menu is the presenter's own. Otherwise
   * returns the callback's answer, or false when no callback is set. Any other menu passed here
   * must be a SubMenuModel for the cast to succeed.
   */
  @Override
  public final boolean onSubMenuSelected(MenuModel paramMenu) {
    MenuModel ownMenu = ((ActionPresenter)this.delegate).menu;
    boolean bool = false;
    if (paramMenu == ownMenu)
      return false; 
    ActionPresenter presenter = (ActionPresenter)this.delegate;
    ((SubMenuModel)paramMenu).item.getClass();
    presenter.getClass();
    MenuCallback callback = ((ActionPresenter)this.delegate).callback;
    if (callback != null)
      bool = callback.onSubMenuSelected(paramMenu); 
    return bool;
  }
  
  @Override
  public final void onDiagnosticProfileCompressed() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }
  
  /**
   * The argument must be a FontEntry, or the cast fails; the same holds for isItalic.
   */
  @Override
  public final int getWeight(Object font) {
    return ((FontEntry)font).weight;
  }
  
  /**
   * Turns a token task into a TokenEntry. A failed task becomes a failed task carrying the same
   * exception. A successful one pairs its token with the token store's source.
   */
  @Override
  public final Object then(Task paramTask) {
    if (!paramTask.isSuccessful())
      return Tasks.forException(paramTask.getException()); 
    String str = ((TokenResult)paramTask.getResult()).token;
    TokenSource tokenSource = ((TokenStore)this.delegate).source;
    Preconditions.checkNotEmpty(str);
    TokenEntry tokenEntry = new TokenEntry();
    tokenEntry.token = str;
    tokenEntry.source = tokenSource;
    return Tasks.forResult(tokenEntry);
  }
  
  @Override
  public final boolean isItalic(Object font) {
    return ((FontEntry)font).italic;
  }
  
  /**
   * Status code 0 starts fetching the remote service with the client's scopes. Any other code goes
   * to the client's connection-failed listener when one is set; that listener must be a
   * MultiHolder whose target is a ConnectionFailedListener.
   */
  @Override
  public final void onReportServiceBinding(ConnectionStatus status) {
    if (status.statusCode == 0) {
      BaseGmsClient baseGmsClient = (BaseGmsClient)this.delegate;
      baseGmsClient.getRemoteService(null, baseGmsClient.getScopes());
      return;
    } 
    if (BaseGmsClient.getConnectionFailedListener((BaseGmsClient)this.delegate) != null) {
      MultiHolder multiHolder = (MultiHolder)BaseGmsClient.getConnectionFailedListener((BaseGmsClient)this.delegate);
      ((com.google.android.gms.common.api.internal.ConnectionFailedListener)multiHolder.target).onConnectionFailed(status);
    } 
  }
  
  /**
   * Maps the result code to a name for logging. Codes 6, 7 and 8 are logged as errors with the
   * payload as the throwable, and all others at debug level. The code is then stored as the
   * receiver's result code. Codes without a name, such as 0 or 9, log an empty message.
   */
  @Override
  public final void onInstallResult(int paramInt, Object paramObject) {
    String str;
    switch (paramInt) {
      default:
        str = "";
        break;
      case 11:
        str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
        break;
      case 10:
        str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
        break;
      case 8:
        str = "RESULT_PARSE_EXCEPTION";
        break;
      case 7:
        str = "RESULT_IO_EXCEPTION";
        break;
      case 6:
        str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
        break;
      case 5:
        str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
        break;
      case 4:
        str = "RESULT_NOT_WRITABLE";
        break;
      case 3:
        str = "RESULT_UNSUPPORTED_ART_VERSION";
        break;
      case 2:
        str = "RESULT_ALREADY_INSTALLED";
        break;
      case 1:
        str = "RESULT_INSTALL_SUCCESS";
        break;
    } 
    if (paramInt != 6 && paramInt != 7 && paramInt != 8) {
      Log.d("ProfileInstaller", str);
    } else {
      // For these codes paramObject must be a Throwable or null, or the cast fails.
      Log.e("ProfileInstaller", str, (Throwable)paramObject);
    } 
    ((ProfileInstallReceiver)this.delegate).setResultCode(paramInt);
  }
  
  /**
   * Repeats rounds until one makes no progress. Each round finds the earliest next-load position,
   * then drains every child that is at that position or has a position at or before paramLong.
   * Returns true if any round made progress. It stops at once, returning what it has so far, when
   * no child reports a next position.
   */
  @Override
  public final boolean drainUntil(long paramLong) {
    boolean progressed;
    boolean bool = false;
    do {
      long l = getNextLoadPositionUs();
      if (l == Long.MIN_VALUE)
        return bool; 
      SequenceLoader[] loaders = (SequenceLoader[])this.delegate;
      int i = loaders.length;
      progressed = false;
      for (int index = 0; index < i; index++) {
        SequenceLoader loader = loaders[index];
        long position = loader.getNextLoadPositionUs();
        // With child positions 100 and 400 and paramLong 250, only the first child drains; with
        // paramLong 500, both do.
        if (position == l || (position != Long.MIN_VALUE && position <= paramLong))
          progressed |= loader.drainUntil(paramLong); 
      } 
      bool |= progressed;
    } while (progressed);
    return bool;
  }
  
  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
    // The unchecked cast to T makes the compiler treat this throw as unchecked. The return type
    // lets callers write throw rethrow(...) so their paths end there, even though this method
    // never returns.
    throw (T)paramThrowable;
  }
}
