import struct,zlib,sys,math
def png(path,w,h,shape,rgb):
    r,g,b=rgb
    rows=[]
    for y in range(h):
        row=bytearray([0])
        for x in range(w):
            cx,cy=x-w/2+0.5,y-h/2+0.5
            if shape=='circle': inside=cx*cx+cy*cy<=(min(w,h)/2-1)**2
            elif shape=='triangle': inside= y>=h*0.25 and y<=h*0.75 and abs(cx)<= (y-h*0.25)
            elif shape=='rtriangle': inside= y>=h*0.25 and y<=h*0.75 and abs(cx)<= (h*0.75-y)
            elif shape=='square': inside=abs(cx)<w/2-2 and abs(cy)<h/2-2
            else: inside=True
            row+=bytes([r,g,b,255]) if inside else bytes([0,0,0,0])
        rows.append(bytes(row))
    raw=b''.join(rows)
    def chunk(t,d): return struct.pack('>I',len(d))+t+d+struct.pack('>I',zlib.crc32(t+d)&0xffffffff)
    data=b'\x89PNG\r\n\x1a\n'+chunk(b'IHDR',struct.pack('>IIBBBBB',w,h,8,6,0,0,0))+chunk(b'IDAT',zlib.compress(raw,9))+chunk(b'IEND',b'')
    open(path,'wb').write(data)
if __name__=='__main__':
    p,w,h,shape,col=sys.argv[1:6]
    png(p,int(w),int(h),shape,tuple(int(col[i:i+2],16) for i in (0,2,4)))
