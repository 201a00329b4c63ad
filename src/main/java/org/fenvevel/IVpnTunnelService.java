/*
 * Declares a cross-process interface for starting and stopping tunnels, asking whether a tunnel is
 * active, checking whether a server address and port can be reached, and setting up error
 * reporting with a key. The Stub is the receiving side: its onTransact reads each call's arguments
 * from the incoming Parcel, runs the abstract method and writes the result back. asInterface hands
 * callers either the local Stub or a Proxy that writes the same arguments, in the same order and
 * under the same transaction code, and then reads the reply. A process-wide fallback
 * implementation can be registered once and serves calls the remote side reports as unhandled.
 */
package org.fenvevel;

public interface IVpnTunnelService extends android.os.IInterface {
    /**
     * Each method can throw RemoteException because, through the Proxy, the call crosses a process
     * boundary and can fail in transit.
     */
    int startTunnel(TunnelConfig tunnelConfig) throws android.os.RemoteException;
    int stopTunnel(String tunnelId) throws android.os.RemoteException;
    boolean isTunnelActive(String tunnelId) throws android.os.RemoteException;
    boolean isServerReachable(String serverIp, int serverPort) throws android.os.RemoteException;
    void initErrorReporting(String apiKey) throws android.os.RemoteException;

    abstract class Stub extends android.os.Binder implements IVpnTunnelService {
        /**
         * Written first by every Proxy call and checked by enforceInterface, and also the key that
         * queryLocalInterface looks up, so it must be identical on both ends.
         */
        private static final String DESCRIPTOR = "org.fenvevel.IVpnTunnelService";

        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface in asInterface
            // return it directly to callers in the same process, so no parceling happens there.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null, a binder that belongs to this process gives the Stub itself
         * through a cast, and any other binder is wrapped in a new Proxy.
         */
        public static IVpnTunnelService asInterface(android.os.IBinder binder) {
            if (binder == null) {
                return null;
            }
            android.os.IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if ((iInterface != null) && (iInterface instanceof IVpnTunnelService)) {
                return ((IVpnTunnelService) iInterface);
            }
            return new IVpnTunnelService.Stub.Proxy(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        /**
         * These codes identify each call on the wire, and the Proxy and onTransact must agree on
         * them; renumbering one side alone sends calls to the wrong method.
         */
        static final int TRANSACTION_startTunnel = 1;
        static final int TRANSACTION_stopTunnel = 2;
        static final int TRANSACTION_isTunnelActive = 3;
        static final int TRANSACTION_isServerReachable = 4;
        static final int TRANSACTION_initErrorReporting = 5;

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case TRANSACTION_startTunnel: {
                    // Checks the interface token that the Proxy wrote before any argument is read;
                    // a call carrying another descriptor throws here.
                    data.enforceInterface(DESCRIPTOR);
                    TunnelConfig tunnelConfig = null;
                    // A leading int flag says whether a config follows: 0 means the caller passed
                    // null, so startTunnel receives null, while any other value means
                    // TunnelConfig.CREATOR reads the body that follows.
                    if ((0 != data.readInt())) {
                        tunnelConfig = TunnelConfig.CREATOR.createFromParcel(data);
                    }
                    int _result = this.startTunnel(tunnelConfig);
                    // The no-exception header must come before the result, because the Proxy calls
                    // readException first and only then readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stopTunnel: {
                    data.enforceInterface(DESCRIPTOR);
                    String tunnelId = data.readString();
                    int _result = this.stopTunnel(tunnelId);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isTunnelActive: {
                    data.enforceInterface(DESCRIPTOR);
                    String tunnelId = data.readString();
                    boolean isTunnelActive = this.isTunnelActive(tunnelId);
                    reply.writeNoException();
                    // Booleans travel as ints, 1 or 0, and the Proxy turns any nonzero value back
                    // into true.
                    reply.writeInt((isTunnelActive) ? (1) : (0));
                    return true;
                }
                case TRANSACTION_isServerReachable: {
                    data.enforceInterface(DESCRIPTOR);
                    String serverIp = data.readString();
                    int serverPort = data.readInt();
                    boolean isReachable = this.isServerReachable(serverIp, serverPort);
                    reply.writeNoException();
                    reply.writeInt((isReachable) ? (1) : (0));
                    return true;
                }
                case TRANSACTION_initErrorReporting: {
                    data.enforceInterface(DESCRIPTOR);
                    String apiKey = data.readString();
                    this.initErrorReporting(apiKey);
                    reply.writeNoException();
                    return true;
                }
                // Answers a descriptor query with DESCRIPTOR alone, without an interface token
                // check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            // Codes not handled above go to Binder.onTransact, which handles the remaining system
            // codes and otherwise returns false, so the caller's transact sees the code as
            // unhandled.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side of the interface. Each method obtains two Parcels, writes the token and the
         * arguments in the order that the matching onTransact case reads them, and makes a
         * blocking call. It then reads the exception header and then the result, and recycles both
         * Parcels.
         */
        private static class Proxy implements IVpnTunnelService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * Static, so one value is shared by every Proxy; it is set through Stub.setDefaultImpl
             * and read only when transact returns false.
             */
            public static IVpnTunnelService sDefaultImpl;

            @Override
            public int startTunnel(TunnelConfig tunnelConfig) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Mirrors the null flag that onTransact reads: 1 followed by the config body,
                    // or 0 alone for null.
                    if ((tunnelConfig != null)) {
                        _data.writeInt(1);
                        tunnelConfig.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags 0 make this a two-way call that waits for the reply; transact returns
                    // false when the remote side did not handle the code.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_startTunnel, _data, _reply, 0);
                    // In that case a registered fallback serves the call instead, and the finally
                    // block still recycles both Parcels on this early return.
                    if (!_status && IVpnTunnelService.Stub.getDefaultImpl() != null) {
                        return IVpnTunnelService.Stub.getDefaultImpl().startTunnel(tunnelConfig);
                    }
                    // Rethrows any exception the service wrote in place of the no-exception
                    // header, and must run before the result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    // Recycling in finally returns both Parcels to the pool on every path,
                    // including thrown exceptions and the fallback return.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int stopTunnel(String tunnelId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tunnelId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_stopTunnel, _data, _reply, 0);
                    if (!_status && IVpnTunnelService.Stub.getDefaultImpl() != null) {
                        return IVpnTunnelService.Stub.getDefaultImpl().stopTunnel(tunnelId);
                    }
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isTunnelActive(String tunnelId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(tunnelId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isTunnelActive, _data, _reply, 0);
                    if (!_status && IVpnTunnelService.Stub.getDefaultImpl() != null) {
                        return IVpnTunnelService.Stub.getDefaultImpl().isTunnelActive(tunnelId);
                    }
                    _reply.readException();
                    // Any nonzero int from the reply counts as true.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isServerReachable(String serverIp, int serverPort) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(serverIp);
                    // serverIp is written before serverPort, the same order in which onTransact
                    // reads them.
                    _data.writeInt(serverPort);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isServerReachable, _data, _reply, 0);
                    if (!_status && IVpnTunnelService.Stub.getDefaultImpl() != null) {
                        return IVpnTunnelService.Stub.getDefaultImpl().isServerReachable(serverIp, serverPort);
                    }
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void initErrorReporting(String apiKey) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(apiKey);
                    // The call returns no value but is still two-way, so an exception the service
                    // writes reaches the caller through readException.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_initErrorReporting, _data, _reply, 0);
                    if (!_status && IVpnTunnelService.Stub.getDefaultImpl() != null) {
                        IVpnTunnelService.Stub.getDefaultImpl().initErrorReporting(apiKey);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Only the first non-null implementation is stored. For example, setDefaultImpl(a) returns
         * true, a later setDefaultImpl(b) returns false, and getDefaultImpl() still gives a.
         * Passing null always returns false.
         */
        public static boolean setDefaultImpl(IVpnTunnelService impl) {
            if (IVpnTunnelService.Stub.Proxy.sDefaultImpl == null && impl != null) {
                IVpnTunnelService.Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IVpnTunnelService getDefaultImpl() {
            return IVpnTunnelService.Stub.Proxy.sDefaultImpl;
        }
    }

    /**
     * Does nothing and returns 0, false or a null binder, so it can serve as a fallback, for
     * instance through setDefaultImpl; asBinder returning null shows that no binder backs it.
     */
    class Default implements IVpnTunnelService {

        @Override
        public int startTunnel(TunnelConfig tunnelConfig) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public int stopTunnel(String tunnelId) throws android.os.RemoteException {
            return 0;
        }

        @Override
        public boolean isTunnelActive(String tunnelId) throws android.os.RemoteException {
            return false;
        }

        @Override
        public boolean isServerReachable(String serverIp, int serverPort) throws android.os.RemoteException {
            return false;
        }

        @Override
        public void initErrorReporting(String apiKey) throws android.os.RemoteException {

        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }
}
