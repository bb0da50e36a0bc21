/*
 * Stand-in for the openvpn program (libopenvpn-x.so in the native library folder) that
 * app.service.OpenVpnThread runs and p.vpn.ManagementThread drives. build/prepare.sh builds it
 * with gcc into target/native, the folder the tests give the app as its native library folder.
 *
 * Like openvpn with "management PATH unix" and "management-client", it reads --config, connects to
 * the management socket as its client and speaks the management protocol: it waits on hold
 * (management-hold), asks for the username and password (management-query-passwords), asks
 * NEED-OK for the interface address, routes, DNS servers and the tun (as openvpn built for Android
 * does), reports state changes after "state on" and byte counts after "bytecount N", and answers
 * "signal SIGTERM", "signal SIGUSR1" (restart, then hold), "network-change" and "needok". Its log
 * goes to stdout in openvpn's machine-readable form "time flags message".
 *
 * The VPN server is reached over TCP at the config's "remote HOST PORT". This stand-in's link is
 * plain: it sends the username and the password, one line each, and the server answers one line,
 * "AUTH_FAILED" or "PUSH_REPLY," followed by openvpn options separated by commas (ifconfig,
 * route, dhcp-option DNS, dhcp-option DOMAIN, tun-mtu, topology). Byte counts are the bytes of this
 * link. No packets are carried: the tun descriptor, which the JVM host cannot pass, is not used.
 */
#include <netdb.h>
#include <poll.h>
#include <signal.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/socket.h>
#include <sys/time.h>
#include <sys/un.h>
#include <time.h>
#include <unistd.h>

#define M_INFO 0x1
#define M_FATAL 0x10
#define M_WARN 0x40

static int mgmt = -1, link_fd = -1;
static char inbuf[4096];
static size_t inlen;
/* Set while read_reply waits on the server: the link's bytes are its answer, which pump leaves alone. */
static int reading_reply;
static char username[256], password[256];
static int have_user, have_pass, released, state_on, bytecount_secs, restart, restart_hold;
static char needok_type[64], needok_answer[16];
static long long bytes_in, bytes_out;
static time_t last_bytecount;
static char local_ip[64] = "", remote_host[256] = "", remote_port[16] = "1194";

static void logmsg(int flags, const char *fmt, ...) {
    struct timeval tv;
    va_list ap;
    gettimeofday(&tv, NULL);
    printf("%lld.%06ld %x ", (long long) tv.tv_sec, (long) tv.tv_usec, flags);
    va_start(ap, fmt);
    vprintf(fmt, ap);
    va_end(ap);
    printf("\n");
    fflush(stdout);
}

static void send_mgmt(const char *fmt, ...) {
    char line[1024];
    va_list ap;
    va_start(ap, fmt);
    vsnprintf(line, sizeof line - 2, fmt, ap);
    va_end(ap);
    strcat(line, "\r\n");
    /* A closed management socket is noticed by the next read. */
    if (write(mgmt, line, strlen(line)) < 0) logmsg(M_WARN, "MANAGEMENT: write failed");
}

static void set_state(const char *state, const char *detail) {
    if (state_on) {
        send_mgmt(">STATE:%lld,%s,%s,%s,%s,%s,,", (long long) time(NULL), state, detail,
                  local_ip, remote_host, remote_port);
    }
}

static void close_link(void) {
    if (link_fd >= 0) {
        close(link_fd);
        link_fd = -1;
    }
}

static void terminate(const char *reason, int code) {
    logmsg(M_INFO, "SIGTERM[%s] received, process exiting", reason);
    set_state("EXITING", reason);
    close_link();
    /* Exits once the client has read all and hung up (2 s at most), so its messages are read before the output ends. */
    shutdown(mgmt, SHUT_WR);
    struct pollfd hangup = {mgmt, POLLIN, 0};
    while (poll(&hangup, 1, 2000) > 0 && read(mgmt, inbuf, sizeof inbuf) > 0) {
    }
    close(mgmt);
    exit(code);
}

/* The argument of a command, in double quotes with backslash escapes, or a bare word. */
static void unquote(const char *src, char *dst, size_t size) {
    size_t n = 0;
    while (*src == ' ') src++;
    int quoted = *src == '"';
    if (quoted) src++;
    while (*src && n + 1 < size) {
        if (quoted && *src == '"') break;
        if (!quoted && *src == ' ') break;
        if (quoted && *src == '\\' && src[1]) src++;
        dst[n++] = *src++;
    }
    dst[n] = 0;
}

static void handle_command(char *line) {
    char word[64];
    if (strcmp(line, "state on") == 0) {
        state_on = 1;
        send_mgmt("SUCCESS: real-time state notification set to ON");
    } else if (sscanf(line, "bytecount %d", &bytecount_secs) == 1) {
        send_mgmt("SUCCESS: bytecount interval changed");
    } else if (strcmp(line, "hold release") == 0) {
        released = 1;
        send_mgmt("SUCCESS: hold release succeeded");
    } else if (strncmp(line, "username 'Auth' ", 16) == 0) {
        unquote(line + 16, username, sizeof username);
        have_user = 1;
        send_mgmt("SUCCESS: 'Auth' username entered, but not yet verified");
    } else if (strncmp(line, "password 'Auth' ", 16) == 0) {
        unquote(line + 16, password, sizeof password);
        have_pass = 1;
        send_mgmt("SUCCESS: 'Auth' password entered, but not yet verified");
    } else if (sscanf(line, "needok '%63[^']' %15s", needok_type, needok_answer) == 2) {
        send_mgmt("SUCCESS: needok command succeeded");
    } else if (sscanf(line, "signal %63s", word) == 1) {
        send_mgmt("SUCCESS: signal %s thrown", word);
        if (strcmp(word, "SIGTERM") == 0) {
            terminate("SIGTERM", 0);
        } else if (strcmp(word, "SIGUSR1") == 0) {
            logmsg(M_INFO, "SIGUSR1[hard,] received, process restarting");
            restart = restart_hold = 1;
        }
    } else if (strncmp(line, "network-change", 14) == 0) {
        if (strstr(line, "samenetwork") == NULL || link_fd < 0) {
            logmsg(M_INFO, "SIGUSR1[soft,network-change] received, process restarting");
            restart = 1;
        } else {
            logmsg(M_INFO, "Network change on the same network, keeping the connection");
        }
    } else {
        send_mgmt("ERROR: unknown command, enter 'help' for more options");
    }
}

/* Reads and handles the management commands that arrive within timeout_ms (-1: until one comes). */
static void pump(int timeout_ms) {
    struct pollfd fds[2] = {{mgmt, POLLIN, 0}, {link_fd, POLLIN, 0}};
    int n = poll(fds, link_fd >= 0 && !reading_reply ? 2 : 1, timeout_ms);
    if (n > 0 && link_fd >= 0 && (fds[1].revents & (POLLIN | POLLHUP))) {
        char buf[512];
        ssize_t got = read(link_fd, buf, sizeof buf);
        if (got <= 0) {
            logmsg(M_WARN, "Connection reset by the server, restarting");
            restart = 1;
        } else {
            bytes_in += got;
        }
    }
    if (n <= 0 || !(fds[0].revents & (POLLIN | POLLHUP))) return;
    ssize_t got = read(mgmt, inbuf + inlen, sizeof inbuf - inlen - 1);
    if (got <= 0) {
        logmsg(M_FATAL, "Management client disconnected");
        terminate("management-client-disconnect", 1);
    }
    inlen += got;
    inbuf[inlen] = 0;
    char *end;
    while ((end = strchr(inbuf, '\n')) != NULL) {
        *end = 0;
        if (end > inbuf && end[-1] == '\r') end[-1] = 0;
        handle_command(inbuf);
        inlen -= end + 1 - inbuf;
        memmove(inbuf, end + 1, inlen + 1);
    }
}

/* Waits on the management commands until *flag is set, or a restart is asked for (returns 0). */
static int wait_for(int *flag) {
    while (!*flag && !restart) pump(-1);
    return !restart;
}

/* Asks NEED-OK for one request and waits for its needok answer: 1 when it is "ok". */
static int need_ok(const char *type, const char *msg) {
    needok_type[0] = 0;
    int answered = 0;
    send_mgmt(">NEED-OK:Need '%s' confirmation MSG:%s", type, msg);
    while (!restart) {
        pump(-1);
        if (strcmp(needok_type, type) == 0) {
            answered = 1;
            break;
        }
    }
    if (!answered) return 0;
    if (strcmp(needok_answer, "ok") != 0) logmsg(M_WARN, "%s refused by the management client", type);
    return strcmp(needok_answer, "ok") == 0;
}

static int connect_remote(void) {
    struct addrinfo hints = {0}, *res;
    hints.ai_socktype = SOCK_STREAM;
    if (getaddrinfo(remote_host, remote_port, &hints, &res) != 0) return -1;
    int fd = socket(res->ai_family, res->ai_socktype, res->ai_protocol);
    if (fd >= 0 && connect(fd, res->ai_addr, res->ai_addrlen) != 0) {
        close(fd);
        fd = -1;
    }
    freeaddrinfo(res);
    return fd;
}

static void link_write(const char *text) {
    ssize_t sent = write(link_fd, text, strlen(text));
    if (sent > 0) bytes_out += sent;
}

/* Reads the server's one-line answer into reply, handling management commands meanwhile. */
static int read_reply(char *reply, size_t size) {
    size_t n = 0;
    while (!restart) {
        struct pollfd fds[2] = {{mgmt, POLLIN, 0}, {link_fd, POLLIN, 0}};
        poll(fds, 2, -1);
        if (fds[1].revents & (POLLIN | POLLHUP)) {
            char c;
            if (read(link_fd, &c, 1) != 1) return 0;
            bytes_in++;
            if (c == '\n') {
                reply[n] = 0;
                return 1;
            }
            if (n + 1 < size) reply[n++] = c;
        }
        if (fds[0].revents & (POLLIN | POLLHUP)) {
            reading_reply = 1;
            pump(0);
            reading_reply = 0;
        }
    }
    return 0;
}

/* One connection: hold, credentials, link to the server, pushed options, tun; 0 when restarted. */
static int connect_once(int hold) {
    char reply[2048], msg[256];
    if (hold) {
        released = 0;
        set_state("WAIT", "");
        send_mgmt(">HOLD:Waiting for hold release:0");
        if (!wait_for(&released)) return 0;
    }
    set_state("CONNECTING", "");
    if (!have_user || !have_pass) {
        have_user = have_pass = 0;
        send_mgmt(">PASSWORD:Need 'Auth' username/password");
        if (!wait_for(&have_user) || !wait_for(&have_pass)) return 0;
    }
    set_state("TCP_CONNECT", "");
    link_fd = connect_remote();
    if (link_fd < 0) {
        logmsg(M_WARN, "TCP: connect to %s:%s failed, will try again in 2 seconds", remote_host,
               remote_port);
        set_state("RECONNECTING", "connection-failed");
        for (int i = 0; i < 20 && !restart; i++) pump(100);
        return 0;
    }
    logmsg(M_INFO, "TCP connection established with %s:%s", remote_host, remote_port);
    set_state("AUTH", "");
    snprintf(reply, sizeof reply, "%s\n%s\n", username, password);
    link_write(reply);
    if (!read_reply(reply, sizeof reply)) {
        restart = 1;
        return 0;
    }
    if (strcmp(reply, "AUTH_FAILED") == 0) {
        logmsg(M_WARN, "AUTH: Received control message: AUTH_FAILED");
        send_mgmt(">PASSWORD:Verification Failed: 'Auth'");
        terminate("auth-failure", 1);
    }
    if (strncmp(reply, "PUSH_REPLY,", 11) != 0) {
        logmsg(M_WARN, "Unexpected answer from the server: %s", reply);
        restart = 1;
        return 0;
    }
    set_state("GET_CONFIG", "");
    logmsg(M_INFO, "PUSH: Received control message: '%s'", reply);
    char netmask[64] = "255.255.255.255", topology[16] = "net30";
    char routes[16][160], dns[8][64], domains[8][128];
    int mtu = 1500, nroutes = 0, ndns = 0, ndomains = 0;
    for (char *opt = strtok(reply + 11, ","); opt; opt = strtok(NULL, ",")) {
        char network[128], mask[128] = "255.255.255.255";
        if (sscanf(opt, "ifconfig %63s %63s", local_ip, netmask) == 2 && opt[8] == ' ') continue;
        if (sscanf(opt, "topology %15s", topology) == 1) continue;
        if (sscanf(opt, "tun-mtu %d", &mtu) == 1) continue;
        if (strncmp(opt, "route ", 6) == 0 && sscanf(opt, "route %127s %127s", network, mask) >= 1
            && nroutes < 16) {
            snprintf(routes[nroutes++], sizeof routes[0], "%s %s", network, mask);
        } else if (sscanf(opt, "dhcp-option DNS %63s", dns[ndns]) == 1 && ndns < 8) {
            ndns++;
        } else if (sscanf(opt, "dhcp-option DOMAIN %127s", domains[ndomains]) == 1 && ndomains < 8) {
            ndomains++;
        }
    }
    set_state("ASSIGN_IP", "");
    snprintf(msg, sizeof msg, "%s %s %d %s", local_ip, netmask, mtu, topology);
    if (!need_ok("IFCONFIG", msg)) return 0;
    set_state("ADD_ROUTES", "");
    for (int i = 0; i < nroutes; i++) {
        if (!need_ok("ROUTE", routes[i])) return 0;
    }
    for (int i = 0; i < ndns; i++) {
        if (!need_ok("DNSSERVER", dns[i])) return 0;
    }
    for (int i = 0; i < ndomains; i++) {
        if (!need_ok("DNSDOMAIN", domains[i])) return 0;
    }
    if (!need_ok("OPENTUN", "tun")) {
        if (!restart) {
            logmsg(M_FATAL, "Cannot open TUN");
            terminate("tun-open-failed", 1);
        }
        return 0;
    }
    logmsg(M_INFO, "Initialization Sequence Completed");
    set_state("CONNECTED", "SUCCESS");
    return 1;
}

static void read_config(const char *path, char *socket_path, size_t size, int *hold) {
    FILE *file = fopen(path, "r");
    char line[1024], management_path[512];
    if (file == NULL) {
        logmsg(M_FATAL, "Options error: cannot open config file '%s'", path);
        exit(1);
    }
    while (fgets(line, sizeof line, file)) {
        if (sscanf(line, "management %511s unix", management_path) == 1 && strstr(line, " unix")) {
            snprintf(socket_path, size, "%s", management_path);
        } else if (strncmp(line, "management-hold", 15) == 0) {
            *hold = 1;
        } else if (strncmp(line, "remote ", 7) == 0 && sscanf(line, "remote %255s", remote_host) == 1) {
            if (sscanf(line, "remote %*s %15s", remote_port) != 1) strcpy(remote_port, "1194");
        }
    }
    fclose(file);
}

int main(int argc, char **argv) {
    char socket_path[512] = "";
    int hold = 0;
    if (argc < 3 || strcmp(argv[1], "--config") != 0) {
        logmsg(M_FATAL, "Usage: %s --config FILE", argv[0]);
        return 1;
    }
    read_config(argv[2], socket_path, sizeof socket_path, &hold);
    signal(SIGPIPE, SIG_IGN);
    logmsg(M_INFO, "OpenVPN stand-in starting");
    struct sockaddr_un address = {0};
    address.sun_family = AF_UNIX;
    char *name = socket_path, *slash = strrchr(socket_path, '/');
    if (strlen(socket_path) >= sizeof address.sun_path && slash != NULL) {
        /* A path longer than a socket address holds is reached from its folder. */
        *slash = 0;
        name = chdir(socket_path) == 0 ? slash + 1 : socket_path;
    }
    snprintf(address.sun_path, sizeof address.sun_path, "%s", name);
    mgmt = socket(AF_UNIX, SOCK_STREAM, 0);
    if (mgmt < 0 || connect(mgmt, (struct sockaddr *) &address, sizeof address) != 0) {
        logmsg(M_FATAL, "MANAGEMENT: cannot connect to unix socket %s", socket_path);
        return 1;
    }
    logmsg(M_INFO, "MANAGEMENT: Connected to management server at %s", socket_path);
    send_mgmt(">INFO:OpenVPN Management Interface Version 3 -- type 'help' for more info");
    for (;;) {
        int hold_now = hold || restart_hold;
        hold = restart = restart_hold = 0;
        if (connect_once(hold_now)) {
            while (!restart) {
                pump(1000);
                if (bytecount_secs > 0 && time(NULL) - last_bytecount >= bytecount_secs) {
                    last_bytecount = time(NULL);
                    send_mgmt(">BYTECOUNT:%lld,%lld", bytes_in, bytes_out);
                }
            }
        }
        close_link();
        set_state("RECONNECTING", restart_hold ? "SIGUSR1" : "network-change");
        local_ip[0] = 0;
    }
}
